/*
 * Sends a tap on a reply comment to replyListener with the same code 102 as ReplyAddClickListener,
 * so the receiver cannot tell the two apart by code; replyListener must be non-null.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Comment;

class ReplyCommentClickListener implements View.OnClickListener {

    final ReplyAdapter replyAdapter;

    final Comment comment;

    ReplyCommentClickListener(ReplyAdapter replyAdapter, Comment comment) {
        this.replyAdapter = replyAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        replyAdapter.replyListener.onEvent(102, comment);
    }

}
