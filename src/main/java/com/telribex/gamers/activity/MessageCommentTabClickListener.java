/*
 * Forwards debounced clicks to MessageActivity.onTabClick, the handler the reply and system tab
 * listeners also call.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCommentTabClickListener extends DebouncingOnClickListener {
  final MessageActivity$$ViewBinder binder;

  final MessageActivity activity;

  MessageCommentTabClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * doClick runs only for clicks that DebouncingOnClickListener has not dropped as rapid repeats.
   */
  @Override
  public void doClick(View view) {
    this.activity.onTabClick(view);
  }
}
