/*
 * Debounced click listener built from ShareVideoActivity's view binder; quick repeat taps are
 * dropped, and each accepted click reaches ShareVideoActivity.shareClick with the tapped view.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareVideoSinaClickListener extends DebouncingOnClickListener {
    final ShareVideoActivity$$ViewBinder binder;
    final ShareVideoActivity activity;

    ShareVideoSinaClickListener(ShareVideoActivity$$ViewBinder viewBinder, ShareVideoActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.shareClick(view);
    }
}
