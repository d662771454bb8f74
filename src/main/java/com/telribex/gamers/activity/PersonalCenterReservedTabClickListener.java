package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to PersonalCenterActivity.onTabClick, the handler the favorite and
 * played tab listeners also call.
 */
class PersonalCenterReservedTabClickListener extends DebouncingOnClickListener {
  final PersonalCenterActivity$$ViewBinder binder;

  final PersonalCenterActivity activity;

  PersonalCenterReservedTabClickListener(PersonalCenterActivity$$ViewBinder binder,
      PersonalCenterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view passed on lets the shared tab handler see which tab was pressed.
   */
  @Override
  public void doClick(View view) {
    this.activity.onTabClick(view);
  }
}
