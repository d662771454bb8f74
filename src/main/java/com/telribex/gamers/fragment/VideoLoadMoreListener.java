package com.telribex.gamers.fragment;

import com.chad.library.adapter.base.e_2;

/**
 * Forwards the list's load-more request to the fragment's loadMore().
 */
class VideoLoadMoreListener implements e_2.f {
    final GameVideoFragment fragment;

    VideoLoadMoreListener(GameVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadMore();
    }
}
