/*
 * Forwards a Google+ share click to the share activity's shareClick, which picks the platform from
 * the view. Butter Knife's debounce drops quick duplicates first.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareVideoGooglePlusClickListener extends DebouncingOnClickListener {
  final ShareVideoActivity$$ViewBinder binder;

  final ShareVideoActivity activity;

  ShareVideoGooglePlusClickListener(final ShareVideoActivity$$ViewBinder binder, final ShareVideoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    activity.shareClick(view);
  }
}
