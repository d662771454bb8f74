/*
 * Passes the video adapter's request for more items on to GameVideoFragment.loadMore.
 */
package com.telribex.gamers.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

class VideoLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final GameVideoFragment fragment;

    VideoLoadMoreListener(GameVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
