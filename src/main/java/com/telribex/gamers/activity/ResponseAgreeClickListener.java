/*
 * Toggles the like on the comment shown by the response screen. An agreed comment is un-agreed
 * through CommentActions; otherwise it is agreed, with the screen's game passed along too.
 */
package com.telribex.gamers.activity;

import android.view.View;

import com.telribex.gamers.util.CommentActions;

class ResponseAgreeClickListener implements View.OnClickListener{
    final ResponseActivity activity;

    ResponseAgreeClickListener(ResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The current agreed state alone chooses the action, so a quick second tap toggles it
        // back.
        if (activity.comment.isAgreed()) {
            //取消赞
            CommentActions.cancelAgreeComment(activity, activity.comment);
        } else {
            //点赞
            CommentActions.agreeComment(activity, activity.comment, activity.game);
        }
    }
}
