/*
 * Forwards a tap on a whole comment row to the adapter's CommentActionListener as
 * ACTION_ITEM_CLICK with that row's comment, and does nothing while no listener is set.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Comment;

class CommentItemClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final Comment comment;

    CommentItemClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onEvent(CommentAdapter.ACTION_ITEM_CLICK, comment);
        }
    }
}
