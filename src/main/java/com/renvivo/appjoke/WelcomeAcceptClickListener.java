/*
 * Writes Setting1 into the dialog's settingsValues, persists only that key through a new
 * SettingsStore, and then closes the dialog; saveSetting updates the seeded Setting1 row.
 */
package com.renvivo.appjoke;

import android.view.View;

import com.renvivo.data.SettingsStore;

final class WelcomeAcceptClickListener implements View.OnClickListener {
  private WelcomeDialog dialog;

  WelcomeAcceptClickListener(WelcomeDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Stores Setting1 = 1 so that the next start shows no welcome dialog.
   */
  public final void onClick(View v) {
    dialog.settingsValues.putValue("Setting1", 1);
    new SettingsStore(dialog.activity).saveSetting(dialog.settingsValues, "Setting1");
    dialog.dialog.dismiss();
  }
}
