/*
 * Reports a tap on the first reply's user name as ACTION_REPLY, carrying that reply rather than
 * the parent comment, when a listener is set.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Comment;

/**
 * 游戏评论reply1点击事件
 */
class Reply1ClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final Comment comment;

    Reply1ClickListener(CommentAdapter adapter, Comment comment) {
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
