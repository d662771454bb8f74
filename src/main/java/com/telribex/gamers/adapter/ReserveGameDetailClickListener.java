package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ClickGuard;

/**
 * Forwards a tap on a reserve game row with action code 1, which opens its detail page.
 */
class ReserveGameDetailClickListener implements View.OnClickListener {

    final ReserveGameAdapter reserveAdapter;

    final Game game;

    ReserveGameDetailClickListener(ReserveGameAdapter reserveAdapter, Game game) {
        this.reserveAdapter = reserveAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // Same guards as the reserve button; the action code 1 is what tells the two apart.
        if (reserveAdapter.reserveListener != null && !ClickGuard.isFastClick(v.getId())) {
            reserveAdapter.reserveListener.onEvent(1, game);
        }
    }

}
