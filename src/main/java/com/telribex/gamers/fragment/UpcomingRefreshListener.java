/*
 * A swipe reloads UpcomingFragment from page 0, rather than calling refresh as
 * UpcomingClickListener does.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class UpcomingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UpcomingFragment fragment;

    UpcomingRefreshListener(UpcomingFragment upcomingFragment) {
        fragment = upcomingFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(0);
    }
}
