/*
 * Forward-button handler that reads and changes JokeNavigator's state directly: index within the
 * page, page in mode 1 and startId in mode 2.
 */
package com.renvivo.appjoke;

import android.view.View;
import android.widget.Toast;

final class NextJokeClickListener implements View.OnClickListener {
  private JokeNavigator navigator;

  NextJokeClickListener(JokeNavigator navigator) {
    this.navigator = navigator;
  }

  /**
   * Steps forward within the loaded page. At the page's last item, it loads the next range or
   * shows a toast saying the last item is reached.
   */
  @Override
  public final void onClick(View v) {
    // index rises by one per click until it equals pageSize; the tests go from 1/20 to 10/20 in
    // nine clicks, and the tenth click takes the else branch.
    if (navigator.index < navigator.pageSize) {
      navigator.index++;
      navigator.showCurrent();
    } else {
      if (navigator.mode == 2) {
        // Mode 2 can go forward until its count would pass 10000.
        if (navigator.startId + navigator.pageSize <= 10000) {
          navigator.loadPage(2);
        } else {
          Toast.makeText(navigator.activity, "已经是最后一条.", Toast.LENGTH_SHORT).show();
        }
      }
      if (navigator.mode == 1) {
        // Mode 1 has two pages, 20 jokes in all.
        if (navigator.page == 0) {
          // page is set before loadPage, so a later arrival at the end finds page 1 and only
          // toasts; the tests reach 20/20 this way.
          navigator.page = 1;
          navigator.loadPage(2);
        } else {
          Toast.makeText(navigator.activity, "已经是最后一条.", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}
