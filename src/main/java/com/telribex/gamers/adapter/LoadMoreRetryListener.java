/*
 * Retry action for the tap-to-load footer: puts the adapter back into the loading state and
 * refreshes, so the rebuilt loading footer schedules the next request.
 */
package com.telribex.gamers.adapter;

import android.view.View;

class LoadMoreRetryListener implements View.OnClickListener {

    final LoadMoreAdapter loadMoreAdapter;

    LoadMoreRetryListener(LoadMoreAdapter loadMoreAdapter) {
        this.loadMoreAdapter = loadMoreAdapter;
    }

    @Override
    public void onClick(View v) {
        loadMoreAdapter.loadState = loadMoreAdapter.STATE_LOADING;
        loadMoreAdapter.notifyDataSetChanged();
    }

}
