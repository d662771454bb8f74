/*
 * Tapping the reply count opens ResponseActivity's reply box, with the keyboard, for whatever
 * replyComment currently holds.
 */
package com.telribex.gamers.activity;

import android.view.View;

class ResponseMsgCountClickListener implements View.OnClickListener{
    final ResponseActivity activity;

    ResponseMsgCountClickListener(ResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReplyInput();
    }
}
