/*
 * Pull-to-refresh handler that asks the played-game activity to request the game list again
 * starting from page 0.
 */
package com.telribex.gamers.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class PlayedGameRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PlayedGameActivity activity;

    PlayedGameRefreshListener(PlayedGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestGames(0);
    }

}
