package com.telribex.gamers.fragment;

import com.chad.library.adapter.base.e_2;

/**
 * Calls loadMore on DiscoverFragment when the list asks for more.
 */
class DiscoverLoadMoreListener implements e_2.f {
    final DiscoverFragment fragment;

    DiscoverLoadMoreListener(DiscoverFragment owner) {
        fragment = owner;
    }

    @Override
    public void a() {
        fragment.loadMore();
    }
}
