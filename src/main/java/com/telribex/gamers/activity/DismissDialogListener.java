/*
 * Dialog button handler whose only effect is closing the dialog it was built with.
 */
package com.telribex.gamers.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PersonalCenterActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    DismissDialogListener(PersonalCenterActivity activity,
        android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
