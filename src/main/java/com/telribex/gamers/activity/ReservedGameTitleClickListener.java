/*
 * Debounced click handler for the reserved-game title control, handing the clicked view to the
 * reserved-game activity's shared onClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReservedGameTitleClickListener extends DebouncingOnClickListener {
    final ReservedGameActivity$$ViewBinder binder;
    final ReservedGameActivity activity;

    ReservedGameTitleClickListener(ReservedGameActivity$$ViewBinder binder, ReservedGameActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
