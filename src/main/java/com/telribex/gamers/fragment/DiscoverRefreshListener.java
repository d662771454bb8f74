/*
 * Unlike DiscoverClickListener, this calls refresh without calling showLoading first, leaving the
 * swipe layout's own spinner to show progress.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh for DiscoverFragment; a swipe calls refresh.
 */
class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscoverFragment fragment;

    DiscoverRefreshListener(DiscoverFragment owner) {
        fragment = owner;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
