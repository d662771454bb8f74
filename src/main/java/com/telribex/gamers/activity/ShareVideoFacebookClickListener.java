/*
 * Passes a click on the Facebook share button to the share activity's common shareClick. The base
 * class filters rapid repeat taps before doClick runs.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareVideoFacebookClickListener extends DebouncingOnClickListener {
  final ShareVideoActivity$$ViewBinder binder;

  final ShareVideoActivity activity;

  ShareVideoFacebookClickListener(final ShareVideoActivity$$ViewBinder binder, final ShareVideoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    activity.shareClick(view);
  }
}
