/*
 * Sets the accept button's enabled state to match the check box each time the box is clicked, so
 * ticking and unticking toggle it.
 */
package com.renvivo.appjoke;

import android.view.View;

final class WelcomeCheckClickListener implements View.OnClickListener {
  private WelcomeDialog dialog;

  WelcomeCheckClickListener(WelcomeDialog dialog) {
    this.dialog = dialog;
  }

  public final void onClick(View v) {
    dialog.acceptButton.setEnabled(dialog.acceptCheck.isChecked());
  }
}
