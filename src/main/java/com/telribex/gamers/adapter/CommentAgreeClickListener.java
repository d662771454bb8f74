/*
 * Toggles the agree state of one reply comment on tap: a comment already marked agreed goes to
 * CommentActions.cancelAgreeReply, any other to agreeReply, both using the owning ReplyAdapter's
 * context.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Comment;
import com.telribex.gamers.util.CommentActions;

class CommentAgreeClickListener implements View.OnClickListener {

    final ReplyAdapter replyAdapter;

    final Comment comment;

    CommentAgreeClickListener(ReplyAdapter replyAdapter, Comment comment) {
        this.replyAdapter = replyAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (comment.isAgreed()) {
            CommentActions.cancelAgreeReply(replyAdapter.context, comment);
        } else {
            CommentActions.agreeReply(replyAdapter.context, comment);
        }
    }

}
