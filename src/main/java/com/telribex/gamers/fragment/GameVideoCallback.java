/*
 * Handles the game video list response for GameVideoFragment. It always leaves the loading state
 * first. It then either reports an error for the fragment's current page, or stores the returned
 * list and passes it on.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameVideoCallback implements Callback<Ret<RetData<GameVideo>>> {
    final GameVideoFragment fragment;

    GameVideoCallback(GameVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Ret<RetData<GameVideo>>> call, Response<Ret<RetData<GameVideo>>> response) {
        fragment.showContent();
        // A nonzero error number or any missing layer is handled like a network failure for the
        // same page.
        if(response==null || response.body()==null || response.body().getErrNo() !=0 || response.body().getRetData()==null) {
            fragment.handleError(fragment.page);
            return;
        }
        fragment.videoList = response.body().getRetData().getList();
        // Only page 0 logs a page view and is flagged as the first page to onVideosLoaded.
        if (fragment.page == 0) {
            EventTracker.trackPageView("discover");
            fragment.onVideosLoaded(true, fragment.videoList);
        } else {
            fragment.onVideosLoaded(false, fragment.videoList);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<GameVideo>>> call, Throwable t) {
        fragment.showContent();
        fragment.handleError(fragment.page);
    }
}
