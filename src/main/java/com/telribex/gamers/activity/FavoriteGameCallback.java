/*
 * Retrofit callback for one page request of the favorite-game list, holding the activity it
 * reports to and the page number it asked for. Both outcomes first tell the activity the request
 * finished, then pass on the result or the failure with that same page, and last stop the
 * swipe-down spinner if it is still spinning.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavoriteGameCallback implements Callback<Ret<RetData<Game>>> {

    final FavoriteGameActivity activity;
    final int page;

    FavoriteGameCallback(FavoriteGameActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Game>>> call, Response<Ret<RetData<Game>>> response) {
        // Stays null when Retrofit delivers no response, and body() is null for an unsuccessful
        // HTTP response, so handleFavoriteGames can receive null here.
        Ret<RetData<Game>> ret = null;
        if (null != response)
            ret = response.body();

        activity.onRequestFinished();

        FavoriteGameActivity.handleFavoriteGames(activity, ret, page);

        if (null != activity.mSwipeDown && activity.mSwipeDown.isRefreshing()) {
            activity.mSwipeDown.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Game>>> call, Throwable t) {
        activity.onRequestFinished();
        activity.onRequestFailed(page);

        if (null != activity.mSwipeDown && activity.mSwipeDown.isRefreshing()) {
            activity.mSwipeDown.setRefreshing(false);
        }
    }
}
