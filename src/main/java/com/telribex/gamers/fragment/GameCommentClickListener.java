/*
 * On a click, resets GameCommentFragment to page 0 before loading, so GameCommentCallback handles
 * the reply as a first page.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class GameCommentClickListener implements View.OnClickListener {
    final GameCommentFragment fragment;

    GameCommentClickListener(GameCommentFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.page = 0;
        fragment.loadComments();
    }
}
