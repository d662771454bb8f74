/*
 * Toggles a home card game's collected state on tap: collected games go to
 * CommentActions.cancelCollect, others to collect with the value 1, using the adapter's mContext.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ClickGuard;
import com.telribex.gamers.util.CommentActions;

class HomeGameCollectClickListener implements View.OnClickListener {

    final HomeGameAdapter homeAdapter;

    final Game game;

    HomeGameCollectClickListener(HomeGameAdapter homeAdapter, Game game) {
        this.homeAdapter = homeAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // A repeated tap within ClickGuard's interval is ignored.
        if (!ClickGuard.isFastClick(v.getId())) {
            // The card's icon and count are not changed here; the adapter's holder updates them
            // when a matching CollectEvent arrives.
            if (game.isCollected()) {
                CommentActions.cancelCollect(homeAdapter.mContext, game);
            } else {
                CommentActions.collect(homeAdapter.mContext, game, 1);
            }
        }
    }
}
