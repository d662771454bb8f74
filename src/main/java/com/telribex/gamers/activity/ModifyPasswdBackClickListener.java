/*
 * Forwards debounced clicks to ModifyPasswdActivity.onClick, the handler the submit listener also
 * uses.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswdBackClickListener extends DebouncingOnClickListener {
  final ModifyPasswdActivity$$ViewBinder binder;

  final ModifyPasswdActivity activity;

  ModifyPasswdBackClickListener(ModifyPasswdActivity$$ViewBinder binder,
      ModifyPasswdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs once per click that the debouncing base class does not drop.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
