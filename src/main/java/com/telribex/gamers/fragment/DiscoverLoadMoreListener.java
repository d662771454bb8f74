/*
 * Passes the list adapter's load-more request to DiscoverFragment.loadMore, so scrolling near the
 * end of the list fetches the next page.
 */
package com.telribex.gamers.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

class DiscoverLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final DiscoverFragment fragment;

    DiscoverLoadMoreListener(DiscoverFragment owner) {
        fragment = owner;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
