/*
 * Click handler for the retry control: a tap makes the played-game activity reload its content.
 */
package com.telribex.gamers.activity;

import android.view.View;

class PlayedGameRetryClickListener implements View.OnClickListener {
    final PlayedGameActivity activity;

    PlayedGameRetryClickListener(PlayedGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
