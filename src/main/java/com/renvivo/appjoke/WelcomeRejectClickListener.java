/*
 * Dismisses the welcome dialog, then finishes its activity; Setting1 stays unstored, so the dialog
 * appears again on the next start.
 */
package com.renvivo.appjoke;

import android.view.View;

final class WelcomeRejectClickListener implements View.OnClickListener {
  private WelcomeDialog dialog;

  WelcomeRejectClickListener(WelcomeDialog dialog) {
    this.dialog = dialog;
  }

  public final void onClick(View v) {
    dialog.dialog.dismiss();
    dialog.activity.finish();
  }
}
