/*
 * Dialog button handler on the feedback screen that first dismisses the dialog and then calls
 * finishFeedback on the activity.
 */
package com.telribex.gamers.activity;

import android.content.DialogInterface;

class FeedbackConfirmListener implements DialogInterface.OnClickListener {
    final FeedbackActivity activity;

    FeedbackConfirmListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishFeedback();
    }
}
