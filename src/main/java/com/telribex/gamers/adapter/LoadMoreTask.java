/*
 * Runnable posted by scheduleLoadMore that passes the page captured at scheduling time to the
 * adapter's load-more listener.
 */
package com.telribex.gamers.adapter;

class LoadMoreTask implements Runnable {

    final LoadMoreAdapter loadMoreAdapter;

    final int page;

    LoadMoreTask(LoadMoreAdapter loadMoreAdapter, int page) {
        this.loadMoreAdapter = loadMoreAdapter;
        this.page = page;
    }

    @Override
    public void run() {
        loadMoreAdapter.loadMoreListener.onLoadMore(loadMoreAdapter, page);
    }

}
