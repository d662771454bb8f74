/*
 * Toggles a game's collected state on tap: a collected game goes to CommentActions.cancelCollect,
 * any other to CommentActions.collect with the value 7, both using the adapter's context; the
 * game's own flag picks the branch.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.CommentActions;

class CommonGameCollectClickListener implements View.OnClickListener {

    final CommonGameAdapter outerAdapter;

    final Game game;

    CommonGameCollectClickListener(CommonGameAdapter outerAdapter, Game game) {
        this.outerAdapter = outerAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if (game.isCollected()) {
            CommentActions.cancelCollect(outerAdapter.context, game);
        } else {
            CommentActions.collect(outerAdapter.context, game, 7);
        }
    }

}
