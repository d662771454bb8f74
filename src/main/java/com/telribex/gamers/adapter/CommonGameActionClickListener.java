/*
 * Forwards a tap to the CommonGameAdapter's listener as event code 1 with the game, unless no
 * listener is set or ClickGuard flags a fast repeat click on the same view id.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ClickGuard;

class CommonGameActionClickListener implements View.OnClickListener {

    final CommonGameAdapter outerAdapter;
    final Game game;

    CommonGameActionClickListener(CommonGameAdapter outerAdapter, Game game) {
        this.outerAdapter = outerAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if (outerAdapter.listener != null && !ClickGuard.isFastClick(v.getId())) {
            outerAdapter.listener.onEvent(1, game);
        }
    }

}
