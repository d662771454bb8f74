/*
 * ButterKnife's debouncing base drops rapid repeat clicks, and each click that gets through is
 * passed to MainActivity.onMenuClick with the clicked view.
 */
package com.telribex.gamers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainDiscoverTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainDiscoverTabClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMenuClick(view);
  }
}
