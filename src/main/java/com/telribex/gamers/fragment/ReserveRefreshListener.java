/*
 * A swipe reloads ReserveFragment from page 0, rather than calling refresh as ReserveClickListener
 * does.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ReserveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ReserveFragment fragment;

    ReserveRefreshListener(ReserveFragment reserveFragment) {
        fragment = reserveFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(0);
    }
}
