/*
 * Swipe-to-refresh hook for the news list: each pull on the SwipeRefreshLayout calls the
 * fragment's reload.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class GameNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GameNewsFragment fragment;

    GameNewsRefreshListener(GameNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.reload();
    }
}
