/*
 * Dialog button handler on the feedback screen that only dismisses the dialog and leaves the
 * activity as it is.
 */
package com.telribex.gamers.activity;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnClickListener {
    final FeedbackActivity activity;

    FeedbackDismissListener(FeedbackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
