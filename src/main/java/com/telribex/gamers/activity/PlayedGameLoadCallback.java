/*
 * Handles the reply to a played-games page request. It hides the loading state, then passes the
 * result or the error to the activity together with the page number the request was made for.
 * Finally it stops the pull-to-refresh spinner if that spinner is running.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlayedGameLoadCallback implements Callback<Ret<RetData<Game>>> {
    final PlayedGameActivity activity;
    /**
     * This is the page number of the request that this callback answers. It is passed unchanged to
     * handleResult or handleError.
     */
    final int page;

    PlayedGameLoadCallback(PlayedGameActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Game>>> call, Response<Ret<RetData<Game>>> response)
    {
        // A missing response becomes a null result, and handleResult receives it as is.
        Ret<RetData<Game>> ret = response != null ? response.body() : null;
        activity.hideLoading();
        activity.handleResult(ret, page);
        // The swipe layout may be absent or idle, so the spinner is stopped only when the layout
        // exists and is refreshing.
        if (activity.mSwipeDown != null && activity.mSwipeDown.isRefreshing()) {
            activity.mSwipeDown.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Game>>> call, Throwable t) {
        activity.hideLoading();
        activity.handleError(page);
        if (activity.mSwipeDown != null && activity.mSwipeDown.isRefreshing()) {
            activity.mSwipeDown.setRefreshing(false);
        }
    }
}
