package com.telribex.gamers.activity;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog and leaves the feedback screen open.
 */
class FeedbackDismissListener implements DialogInterface.OnClickListener {
    final FeedbackActivity activity;

    FeedbackDismissListener(FeedbackActivity a) {
        activity = a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
