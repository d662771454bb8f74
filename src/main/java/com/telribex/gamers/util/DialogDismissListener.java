/*
 * Click listener that dismisses the dialog it was built with, used for the email dialog's cancel
 * button.
 */
package com.telribex.gamers.util;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final android.support.v7.app.AlertDialog dialog;

    DialogDismissListener(android.support.v7.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
