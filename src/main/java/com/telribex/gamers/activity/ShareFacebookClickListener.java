/*
 * Debounced ButterKnife click listener for ShareActivity that keeps the view binder and the target
 * activity, and forwards each accepted click, with its view, to shareClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareFacebookClickListener extends DebouncingOnClickListener {
    final ShareActivity$$ViewBinder binder;
    final ShareActivity activity;

    ShareFacebookClickListener(ShareActivity$$ViewBinder viewBinder, ShareActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.shareClick(view);
    }
}
