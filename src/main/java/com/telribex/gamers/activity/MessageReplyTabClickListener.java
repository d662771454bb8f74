/*
 * Forwards debounced clicks to MessageActivity.onTabClick, shared with the comment and system tab
 * listeners.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageReplyTabClickListener extends DebouncingOnClickListener {
  final MessageActivity$$ViewBinder binder;

  final MessageActivity activity;

  MessageReplyTabClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Reached only for clicks the debouncing base class lets through.
   */
  @Override
  public void doClick(View view) {
    this.activity.onTabClick(view);
  }
}
