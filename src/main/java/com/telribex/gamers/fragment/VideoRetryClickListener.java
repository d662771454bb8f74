/*
 * Retry handler for the video list. Unlike swipe refresh, it shows the loading view before
 * reloading.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class VideoRetryClickListener implements View.OnClickListener {
    final GameVideoFragment fragment;

    VideoRetryClickListener(GameVideoFragment gameVideoFragment) {
        this.fragment = gameVideoFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading();
        this.fragment.reload();
    }
}
