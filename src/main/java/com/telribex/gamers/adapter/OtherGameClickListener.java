/*
 * Opens the detail screen for a game tapped in OtherGameAdapter, unless ClickGuard flags a fast
 * repeat click. Games whose type equals GameType.ONLINE's type open GameDetailActivity and all
 * others GameReserveDetailActivity; both receive the game id, package name and fromPosition 24 as
 * extras.
 */
package com.telribex.gamers.adapter;

import android.content.Intent;
import android.view.View;

import com.telribex.gamers.activity.GameDetailActivity;
import com.telribex.gamers.activity.GameReserveDetailActivity;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameType;
import com.telribex.gamers.util.ClickGuard;

class OtherGameClickListener implements View.OnClickListener {

    final OtherGameAdapter outerAdapter;

    final Game game;

    OtherGameClickListener(OtherGameAdapter otherGameAdapter, Game game) {
        this.outerAdapter = otherGameAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if (!ClickGuard.isFastClick(v.getId())) {
            Intent intent = new Intent();
            // Any other type value, including unknown ones, lands on the reserve detail screen.
            if (game.getGameType() == GameType.ONLINE.getType()) {
                intent.setClass(outerAdapter.mContext, GameDetailActivity.class);
            } else {
                intent.setClass(outerAdapter.mContext, GameReserveDetailActivity.class);
            }
            intent.putExtra("gameId", game.getGameId());
            intent.putExtra("packageName", game.getPackageName());
            intent.putExtra("fromPosition", 24);
            outerAdapter.mContext.startActivity(intent);
        }
    }

}
