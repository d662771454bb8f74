package com.telribex.gamers.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every debounced click to the fragment's onClick. The binder reference is stored but
 * never read here.
 */
class GameInfoClickForwarder extends DebouncingOnClickListener {
    final GameInfoFragment$$ViewBinder binder;
    final GameInfoFragment fragment;

    GameInfoClickForwarder(GameInfoFragment$$ViewBinder gameInfoFragment$$ViewBinder, GameInfoFragment gameInfoFragment) {
        this.binder = gameInfoFragment$$ViewBinder;
        this.fragment = gameInfoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
