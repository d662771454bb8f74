/*
 * Forwards debounced clicks to MessageActivity.onTabClick, shared with the comment and reply tab
 * listeners.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageSystemTabClickListener extends DebouncingOnClickListener {
  final MessageActivity$$ViewBinder binder;

  final MessageActivity activity;

  MessageSystemTabClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is passed on unchanged to the common tab handler.
   */
  @Override
  public void doClick(View view) {
    this.activity.onTabClick(view);
  }
}
