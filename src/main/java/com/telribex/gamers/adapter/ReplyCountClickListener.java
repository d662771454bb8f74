/*
 * Reports a tap on a comment's reply count as ACTION_REPLY carrying the parent comment. This is
 * the same code the reply-name taps use, differing only in the comment passed.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Comment;

/**
 * 游戏评论回复点击事件
 */
class ReplyCountClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final Comment comment;

    ReplyCountClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onEvent(CommentAdapter.ACTION_REPLY, comment);
        }
    }
}
