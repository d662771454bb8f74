package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second tab binding. It routes to the same onTabClick, which has to tell the tabs apart by the
 * view passed.
 */
class MessageTabClickListener2 extends DebouncingOnClickListener {
  final MessageActivity$$ViewBinder binder;

  final MessageActivity activity;

  MessageTabClickListener2(MessageActivity$$ViewBinder binder, MessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onTabClick(view);
  }
}
