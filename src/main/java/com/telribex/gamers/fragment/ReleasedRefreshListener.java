/*
 * A swipe reloads ReleasedFragment from page 0, rather than calling refresh as
 * ReleasedClickListener does.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ReleasedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ReleasedFragment fragment;

    ReleasedRefreshListener(ReleasedFragment owner) {
        fragment = owner;
    }

    @Override
    public void onRefresh() {
        fragment.loadGames(0);
    }
}
