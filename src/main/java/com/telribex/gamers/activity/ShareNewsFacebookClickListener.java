/*
 * Debounced ButterKnife click listener for ShareNewsActivity that keeps the view binder and the
 * target, and forwards each accepted click, with its view, to shareClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareNewsFacebookClickListener extends DebouncingOnClickListener {
    final ShareNewsActivity$$ViewBinder binder;
    final ShareNewsActivity activity;

    ShareNewsFacebookClickListener(ShareNewsActivity$$ViewBinder viewBinder, ShareNewsActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.shareClick(view);
    }
}
