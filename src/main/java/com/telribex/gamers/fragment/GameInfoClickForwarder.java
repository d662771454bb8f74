/*
 * Debounced click listener that passes every click it accepts, with the clicked view, to the
 * fragment's onClick, so the fragment decides what each bound view does.
 */
package com.telribex.gamers.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameInfoClickForwarder extends DebouncingOnClickListener {
    final GameInfoFragment$$ViewBinder binder;
    final GameInfoFragment fragment;

    GameInfoClickForwarder(GameInfoFragment$$ViewBinder binder, GameInfoFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
