/*
 * Pull-to-refresh handler for the favorite-game screen that reloads the list from page 0 on every
 * swipe.
 */
package com.telribex.gamers.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FavoriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FavoriteGameActivity activity;

    FavoriteRefreshListener(FavoriteGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FavoriteGameActivity.loadFavoriteGames(activity, 0);
    }
}
