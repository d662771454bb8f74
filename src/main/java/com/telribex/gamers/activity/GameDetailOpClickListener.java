/*
 * Click handler for the game detail screen's operation control. DebouncingOnClickListener drops
 * rapid repeat taps, and each accepted tap goes to the activity's onClick with the tapped view.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameDetailOpClickListener extends DebouncingOnClickListener {
    final GameDetailActivity$$ViewBinder binder;
    final GameDetailActivity activity;

    GameDetailOpClickListener(GameDetailActivity$$ViewBinder binder, GameDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
