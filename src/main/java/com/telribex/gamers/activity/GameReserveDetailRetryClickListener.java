/*
 * Retry handler for the game detail screen: it shows the loading state again and calls
 * loadGameDetail with 0.
 */
package com.telribex.gamers.activity;

import android.view.View;

class GameReserveDetailRetryClickListener implements View.OnClickListener {
    final GameReserveDetailActivity activity;

    GameReserveDetailRetryClickListener(GameReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLoading();
        activity.loadGameDetail(0);
    }
}
