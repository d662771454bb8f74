package com.telribex.gamers.fragment;

import android.view.View;

/**
 * Retry on the error screen shows the loading state first, then reloads the video list.
 */
class RetryClickListener implements View.OnClickListener {
    final GameVideoFragment fragment;

    RetryClickListener(GameVideoFragment gameVideoFragment) {
        this.fragment = gameVideoFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading();
        this.fragment.reload();
    }
}
