/*
 * Passes a swipe-to-refresh gesture to GameVideoFragment.reload, without calling showLoading.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GameVideoFragment fragment;

    VideoRefreshListener(GameVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reload();
    }
}
