/*
 * Sends a tap on a home card's comment area to the adapter's itemListener as event code 0 with the
 * game, skipped when no listener is set or ClickGuard flags a fast repeat on that view id.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ClickGuard;

class HomeGameCommentClickListener implements View.OnClickListener {

    final HomeGameAdapter homeAdapter;
    final Game game;

    HomeGameCommentClickListener(HomeGameAdapter homeAdapter, Game game) {
        this.homeAdapter = homeAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if (homeAdapter.itemListener != null && !ClickGuard.isFastClick(v.getId())) {
            homeAdapter.itemListener.onEvent(0, game);
        }
    }
}
