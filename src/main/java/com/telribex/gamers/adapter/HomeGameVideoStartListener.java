/*
 * Reports to EventTracker.trackGamePlay when a home card's video starts, passing the game, null
 * and the value 1; the adapter reference is held but not read here.
 */
package com.telribex.gamers.adapter;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.widget.NoxVideoPlayerStandard;

class HomeGameVideoStartListener implements NoxVideoPlayerStandard.OnStartVideoListener {

    final HomeGameAdapter homeAdapter;
    final Game game;

    HomeGameVideoStartListener(HomeGameAdapter homeAdapter, Game game) {
        this.homeAdapter = homeAdapter;
        this.game = game;
    }

    @Override
    public void onStartVideo() {
        EventTracker.trackGamePlay(game, null, 1);
    }

}
