/*
 * Finishes the AppJokeActivity it was built with on any click of the view it is set on.
 */
package com.renvivo.appjoke;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
  private AppJokeActivity activity;

  ExitClickListener(AppJokeActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    activity.finish();
  }
}
