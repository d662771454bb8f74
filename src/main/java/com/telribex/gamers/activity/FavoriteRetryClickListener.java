/*
 * Click handler for the favorite-game screen's retry control; each click is passed straight to the
 * activity's handleClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

class FavoriteRetryClickListener implements View.OnClickListener {
    final FavoriteGameActivity activity;

    FavoriteRetryClickListener(FavoriteGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.handleClick();
    }
}
