/*
 * Debounced ButterKnife click listener for ShareNewsActivity that keeps its view binder and
 * target, and hands each accepted click and its view to shareClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareNewsSinaClickListener extends DebouncingOnClickListener {
    final ShareNewsActivity$$ViewBinder binder;
    final ShareNewsActivity activity;

    ShareNewsSinaClickListener(ShareNewsActivity$$ViewBinder viewBinder, ShareNewsActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.shareClick(view);
    }
}
