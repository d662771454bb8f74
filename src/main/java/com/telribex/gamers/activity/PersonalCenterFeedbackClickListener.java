/*
 * Forwards debounced clicks to PersonalCenterActivity.onClick, the handler most personal-center
 * buttons share.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterFeedbackClickListener extends DebouncingOnClickListener {
  final PersonalCenterActivity$$ViewBinder binder;

  final PersonalCenterActivity activity;

  PersonalCenterFeedbackClickListener(PersonalCenterActivity$$ViewBinder binder,
      PersonalCenterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat clicks are dropped before this point by the base class.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
