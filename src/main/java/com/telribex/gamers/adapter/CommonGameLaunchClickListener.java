/*
 * Launches the installed app named by the game's package name through AppInfoUtils.launchApp with
 * the adapter's context; no click guard or tracking is applied here.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.AppInfoUtils;

class CommonGameLaunchClickListener implements View.OnClickListener {

    final CommonGameAdapter outerAdapter;

    final Game game;

    CommonGameLaunchClickListener(CommonGameAdapter outerAdapter, Game game) {
        this.outerAdapter = outerAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        AppInfoUtils.launchApp(outerAdapter.context, game.getPackageName());
    }

}
