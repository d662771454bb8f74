/*
 * Sends a tap on the whole home card to the adapter's itemListener as event code 1 with the game,
 * while code 0 marks the comment tap; nothing happens without a listener or on a fast repeat
 * click.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ClickGuard;

class HomeGameDetailClickListener implements View.OnClickListener {

    final HomeGameAdapter homeAdapter;
    final Game game;

    HomeGameDetailClickListener(HomeGameAdapter homeAdapter, Game game) {
        this.homeAdapter = homeAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if (homeAdapter.itemListener != null && !ClickGuard.isFastClick(v.getId())) {
            homeAdapter.itemListener.onEvent(1, game);
        }
    }

}
