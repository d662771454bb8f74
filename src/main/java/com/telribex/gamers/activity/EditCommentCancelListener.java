/*
 * Cancel-button listener for EditCommentActivity: a click only dismisses the dialog and calls
 * nothing on the activity, so no edit state changes.
 */
package com.telribex.gamers.activity;

import android.content.DialogInterface;

class EditCommentCancelListener implements DialogInterface.OnClickListener {
    final EditCommentActivity activity;

    EditCommentCancelListener(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
