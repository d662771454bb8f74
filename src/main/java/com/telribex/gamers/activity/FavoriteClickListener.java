package com.telribex.gamers.activity;

import android.view.View;

/**
 * Forwards a view click to the favorites activity.
 */
class FavoriteClickListener implements View.OnClickListener {
    final FavoriteGameActivity activity;

    FavoriteClickListener(FavoriteGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.handleClick();
    }
}
