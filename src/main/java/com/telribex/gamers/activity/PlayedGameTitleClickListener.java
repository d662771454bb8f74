/*
 * Debounced click handler for the played-game title control, forwarding the clicked view to the
 * activity's onClick, the same method the back control uses.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayedGameTitleClickListener extends DebouncingOnClickListener {
    final PlayedGameActivity$$ViewBinder binder;
    final PlayedGameActivity activity;

    PlayedGameTitleClickListener(PlayedGameActivity$$ViewBinder binder, PlayedGameActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
