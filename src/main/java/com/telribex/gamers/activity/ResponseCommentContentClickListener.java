/*
 * Click handler that opens the reply input when the comment content on the response screen is
 * tapped.
 */
package com.telribex.gamers.activity;

import android.view.View;

class ResponseCommentContentClickListener implements View.OnClickListener {
    final ResponseActivity activity;

    ResponseCommentContentClickListener(ResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReplyInput();
    }
}
