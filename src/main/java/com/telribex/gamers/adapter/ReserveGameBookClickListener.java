package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ClickGuard;

/**
 * Forwards a tap on a reserve game's button with action code 0, which reserves it.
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
        // Does nothing when no listener is set or the tap repeats too fast.
        if (reserveAdapter.reserveListener != null && !ClickGuard.isFastClick(v.getId())) {
            reserveAdapter.reserveListener.onEvent(0, game);
        }
    }

}
