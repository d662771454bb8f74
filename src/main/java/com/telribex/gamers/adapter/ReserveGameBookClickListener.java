package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ClickGuard;

/**
 * Forwards a book tap on a reserve game with action code 1.
 */
class ReserveGameBookClickListener implements View.OnClickListener {

    final ReserveGameAdapter reserveAdapter;

    final Game game;

    ReserveGameBookClickListener(ReserveGameAdapter reserveAdapter, Game game) {
        this.reserveAdapter = reserveAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // Same guards as the detail tap; the action code 1 is what tells the two apart.
        if (reserveAdapter.reserveListener != null && !ClickGuard.isFastClick(v.getId())) {
            reserveAdapter.reserveListener.onEvent(1, game);
        }
    }

}
