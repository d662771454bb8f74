/*
 * Forwards debounced clicks to PersonalCenterActivity.onTabClick, the handler the played and
 * reserved tab listeners also call.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterFavoriteTabClickListener extends DebouncingOnClickListener {
  final PersonalCenterActivity$$ViewBinder binder;

  final PersonalCenterActivity activity;

  PersonalCenterFavoriteTabClickListener(PersonalCenterActivity$$ViewBinder binder,
      PersonalCenterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view passed on tells the shared tab handler which tab was pressed.
   */
  @Override
  public void doClick(View view) {
    this.activity.onTabClick(view);
  }
}
