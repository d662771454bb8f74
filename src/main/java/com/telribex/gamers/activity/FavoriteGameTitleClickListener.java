/*
 * Forwards a title click on the favorite-game screen to the activity's shared onClick handler.
 * Debouncing in the base class suppresses quick duplicate taps first.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteGameTitleClickListener extends DebouncingOnClickListener {
  final FavoriteGameActivity$$ViewBinder binder;

  final FavoriteGameActivity activity;

  FavoriteGameTitleClickListener(final FavoriteGameActivity$$ViewBinder binder, final FavoriteGameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    activity.onClick(view);
  }
}
