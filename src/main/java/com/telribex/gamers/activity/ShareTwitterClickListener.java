/*
 * Debounced ButterKnife click listener for ShareActivity that keeps its view binder and target,
 * and forwards each accepted click, with its view, to shareClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareTwitterClickListener extends DebouncingOnClickListener {
    final ShareActivity$$ViewBinder binder;
    final ShareActivity activity;

    ShareTwitterClickListener(ShareActivity$$ViewBinder viewBinder, ShareActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.shareClick(view);
    }
}
