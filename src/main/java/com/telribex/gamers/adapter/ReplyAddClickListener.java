/*
 * Sends a tap to the ReplyAdapter's replyListener as event code 102 with the comment, with no
 * fast-click guard, so replyListener must be set before taps arrive.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Comment;

class ReplyAddClickListener implements View.OnClickListener {

    final ReplyAdapter replyAdapter;
    final Comment comment;

    ReplyAddClickListener(ReplyAdapter replyAdapter, Comment comment) {
        this.replyAdapter = replyAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        replyAdapter.replyListener.onEvent(102, comment);
    }
}
