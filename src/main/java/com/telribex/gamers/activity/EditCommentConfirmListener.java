/*
 * Confirm-button listener for EditCommentActivity: a click dismisses the dialog first and then
 * passes control to the activity's onDialogConfirmed.
 */
package com.telribex.gamers.activity;

import android.content.DialogInterface;

class EditCommentConfirmListener implements DialogInterface.OnClickListener {
    final EditCommentActivity activity;

    EditCommentConfirmListener(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.onDialogConfirmed();
    }
}
