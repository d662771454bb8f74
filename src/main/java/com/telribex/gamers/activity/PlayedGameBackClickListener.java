/*
 * Debounced click handler for the played-game back control: the debouncing base class calls
 * doClick, which hands the clicked view to the activity's shared onClick method.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayedGameBackClickListener extends DebouncingOnClickListener {
    final PlayedGameActivity$$ViewBinder binder;
    final PlayedGameActivity activity;

    PlayedGameBackClickListener(PlayedGameActivity$$ViewBinder binder, PlayedGameActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
