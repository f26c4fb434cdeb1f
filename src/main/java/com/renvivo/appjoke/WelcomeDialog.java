/*
 * Builds the welcome dialog with a check box and accept and reject buttons; the constructor
 * inflates the view and attaches the listeners, and show displays it. The listeners receive this
 * object and reach its package-visible fields, including the settingsValues passed in by the
 * caller.
 */
package com.renvivo.appjoke;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.renvivo.data.SettingsValues;

public final class WelcomeDialog {

  Activity activity = null;

  private View view = null;

  CheckBox acceptCheck = null;

  Button acceptButton = null;

  private Button rejectButton = null;

  AlertDialog dialog = null;

  SettingsValues settingsValues = null;

  WelcomeDialog(Context context, SettingsValues settingsValues) {
    activity = (Activity) context;
    this.settingsValues = settingsValues;
    // Inflated once here so that the buttons exist and listeners can be attached before show().
    view =
        activity.getLayoutInflater().inflate(R.layout.welcome,
            activity.findViewById(R.id.welcome));
    acceptCheck = view.findViewById(R.id.welcome_check);
    acceptButton = view.findViewById(R.id.welcome_bt_accept);
    rejectButton = view.findViewById(R.id.welcome_bt_reject);
    // Accept starts disabled, before any listener is attached.
    acceptButton.setEnabled(false);
    acceptCheck.setOnClickListener(new WelcomeCheckClickListener(this));
    acceptButton.setOnClickListener(new WelcomeAcceptClickListener(this));
    rejectButton.setOnClickListener(new WelcomeRejectClickListener(this));

  }

  public final void show() {
    // dialog stays null until show runs, so listeners can only reach the dialog after it is shown.
    dialog =
        new AlertDialog.Builder(activity).setTitle(R.string.STR_ID_WELCOME)
            .setView(view).show();
  }

}
