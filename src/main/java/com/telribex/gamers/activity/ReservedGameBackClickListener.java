/*
 * Debounced click handler for the reserved-game back control, forwarding the clicked view to the
 * reserved-game activity's onClick method.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReservedGameBackClickListener extends DebouncingOnClickListener {
    final ReservedGameActivity$$ViewBinder binder;
    final ReservedGameActivity activity;

    ReservedGameBackClickListener(ReservedGameActivity$$ViewBinder binder, ReservedGameActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
