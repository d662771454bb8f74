/*
 * Forwards debounced clicks to MessageActivity.onClick, the same handler the back listener calls.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageLoginClickListener extends DebouncingOnClickListener {
  final MessageActivity$$ViewBinder binder;

  final MessageActivity activity;

  MessageLoginClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is handed on as is, so the shared handler sees which control fired.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
