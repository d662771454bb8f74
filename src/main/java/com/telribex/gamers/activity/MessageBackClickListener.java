/*
 * Forwards debounced clicks to MessageActivity.onClick, the same handler the login listener calls.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageBackClickListener extends DebouncingOnClickListener {
  final MessageActivity$$ViewBinder binder;

  final MessageActivity activity;

  MessageBackClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is passed unchanged to the shared handler.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
