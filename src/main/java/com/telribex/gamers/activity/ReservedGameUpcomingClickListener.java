/*
 * Debounced click handler for the reserved-game upcoming control, forwarding the clicked view to
 * the same onClick method as the screen's other controls.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReservedGameUpcomingClickListener extends DebouncingOnClickListener {
    final ReservedGameActivity$$ViewBinder binder;
    final ReservedGameActivity activity;

    ReservedGameUpcomingClickListener(ReservedGameActivity$$ViewBinder binder, ReservedGameActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
