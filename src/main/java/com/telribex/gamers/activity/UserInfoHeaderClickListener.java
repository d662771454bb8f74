/*
 * Passes a click on the user-info avatar to the activity's shared onClick. The base class's
 * debounce drops taps that repeat too quickly.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoHeaderClickListener extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;

  final UserInfoActivity activity;

  UserInfoHeaderClickListener(final UserInfoActivity$$ViewBinder binder, final UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    activity.onClick(view);
  }
}
