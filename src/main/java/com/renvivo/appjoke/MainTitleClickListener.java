/*
 * A click on the first title tab reloads jokes through AppJokeActivity.refreshJokes.
 */
package com.renvivo.appjoke;

import android.view.View;

final class MainTitleClickListener implements
    View.OnClickListener {
  private AppJokeActivity activity;

MainTitleClickListener(AppJokeActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    activity.refreshJokes();
  }
}
