/*
 * Opens a new About dialog on each click, built on the activity stored in AppJokeActivity's
 * activity field.
 */
package com.renvivo.appjoke;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
  private AppJokeActivity activity;

  AboutClickListener(AppJokeActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    AboutDialog dialog = new AboutDialog(activity.activity);
    dialog.show();
  }
}
