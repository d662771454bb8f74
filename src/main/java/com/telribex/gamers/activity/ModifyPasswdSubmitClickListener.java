/*
 * Forwards debounced clicks to ModifyPasswdActivity.onClick, the same handler the back listener
 * calls.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswdSubmitClickListener extends DebouncingOnClickListener {
  final ModifyPasswdActivity$$ViewBinder binder;

  final ModifyPasswdActivity activity;

  ModifyPasswdSubmitClickListener(ModifyPasswdActivity$$ViewBinder binder,
      ModifyPasswdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view goes to the shared handler unchanged, after debouncing drops rapid repeats.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
