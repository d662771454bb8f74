package com.telribex.gamers.activity;

import android.view.View;

/**
 * Opens the reply input when clicked.
 */
class ResponseBackClickListener implements View.OnClickListener{
    final ResponseActivity activity;

    ResponseBackClickListener(ResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReplyInput();
    }
}
