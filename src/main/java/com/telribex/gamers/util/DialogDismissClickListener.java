/*
 * Click listener bound to one AlertDialog that dismisses that dialog when the view it is set on is
 * clicked.
 */
package com.telribex.gamers.util;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final android.support.v7.app.AlertDialog dialog;

    DialogDismissClickListener(android.support.v7.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
