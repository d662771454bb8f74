/*
 * Load-more hook for the news list: when BaseQuickAdapter asks for more items, it calls the
 * fragment's loadMore.
 */
package com.telribex.gamers.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

class GameNewsLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final GameNewsFragment fragment;

    GameNewsLoadMoreListener(GameNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        this.fragment.loadMore();
    }
}
