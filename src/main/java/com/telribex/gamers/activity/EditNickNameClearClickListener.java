/*
 * Sends the clear-button click to the edit-nickname activity's single onClick handler. The base
 * class first drops repeat taps that come within its debounce window.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNickNameClearClickListener extends DebouncingOnClickListener {
  final EditNickNameActivity$$ViewBinder binder;

  final EditNickNameActivity activity;

  EditNickNameClearClickListener(final EditNickNameActivity$$ViewBinder binder, final EditNickNameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    activity.onClick(view);
  }
}
