/*
 * Sets displayMode to 2 before start receives it; with Setting3 stored as 2, the tests then see
 * the count 2/10000 and joke 3.
 */
package com.renvivo.appjoke;

import android.view.View;

final class MainTitle2ClickListener implements View.OnClickListener {
  private AppJokeActivity activity;

MainTitle2ClickListener(AppJokeActivity activity) {
    this.activity = activity;
  }

  /**
   * Switches to the second tab and restarts paging in mode 2, resuming from Setting3.
   */
  public final void onClick(View v) {
    activity.displayMode = 2;
    activity.updateTabButtons();
    activity.jokeNavigator.start(activity.displayMode);
  }
}
