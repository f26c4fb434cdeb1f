/*
 * Steps back one joke, reloads an earlier range when the list start is reached, or shows a toast
 * when it cannot go back.
 */
package com.renvivo.appjoke;

import android.view.View;
import android.widget.Toast;

final class PreviousClickListener implements View.OnClickListener {
  private JokeNavigator navigator;

  PreviousClickListener(JokeNavigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public final void onClick(View v) {
    if (navigator.index > 1) {
      navigator.index--;
      navigator.showCurrent();
    } else {
      if (navigator.mode == 2) {
        if (navigator.startId > 1) {
          // loadPage(1) lowers startId by one in mode 2 and resets index to 1.
          navigator.loadPage(1);
        } else {
          Toast
              .makeText(navigator.activity,
                  "已经是第一条."
                  , Toast.LENGTH_SHORT)
              .show();
        }
      }
      if (navigator.mode == 1) {
        // Mode 1 goes back only from page 1: page becomes 0 and loadPage(1) lowers startId by 10.
        if (navigator.page != 1 || navigator.page * 10 + navigator.index <= 10) {
          Toast
              .makeText(navigator.activity,
                  "已经是第一条."
                  , Toast.LENGTH_SHORT)
              .show();
        } else {
          navigator.page = 0;
          navigator.loadPage(1);
        }
      }

    }
  }
}
