/*
 * Forwards debounced clicks to PersonalCenterActivity.onClick, the single handler most
 * personal-center buttons share.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterBackClickListener extends DebouncingOnClickListener {
  final PersonalCenterActivity$$ViewBinder binder;

  final PersonalCenterActivity activity;

  PersonalCenterBackClickListener(PersonalCenterActivity$$ViewBinder binder,
      PersonalCenterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is passed unchanged so the shared handler sees which control fired.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
