/*
 * Shows the about layout in an alert dialog with a title and an OK button; the view is inflated
 * once, in the constructor.
 */
package com.renvivo.appjoke;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class AboutDialog {
  private Activity activity = null;

  private View view = null;

  private AlertDialog dialog = null;

  AboutDialog(Context context) {
    activity = (Activity) context;
    view =
        activity.getLayoutInflater().inflate(R.layout.about,
            activity.findViewById(R.id.about));
  }

  /**
   * OK has no listener, so clicking it only closes the dialog.
   */
  public final void show() {
    dialog =
        new AlertDialog.Builder(activity).setTitle(R.string.STR_ID_ABOUT_TEXT)
            .setPositiveButton(R.string.STR_ID_OK, null).setView(view).show();
  }

}
