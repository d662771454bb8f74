/*
 * Passes a released-games reply to ReleasedFragment, with the page number fixed when the request
 * is made. A missing response or body reaches handleGamesResult as null, so that method decides
 * what counts as an error.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one page of released games.
 */
class ReleasedGameCallback implements Callback<Ret<RetData<Game>>> {
    final ReleasedFragment fragment;
    final int page;

    ReleasedGameCallback(ReleasedFragment owner, int page) {
        fragment = owner;
        this.page = page;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Game>>> call, final Response<Ret<RetData<Game>>> response) {
        // When the fragment is detached, the whole reply is skipped, including stopping the
        // spinner.
        if (fragment.isAdded()) {
            Ret<RetData<Game>> res = null;
            if (response != null) res = response.body();
            fragment.showContent();
            fragment.handleGamesResult(res, page);
            // mSwipeDown may be null, so it is checked before its spinner is stopped, and the
            // spinner is reset only while it is refreshing.
            if (fragment.mSwipeDown != null && fragment.mSwipeDown.isRefreshing()) {
                fragment.mSwipeDown.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Game>>> call, Throwable t) {
        fragment.showContent();
        // A transport failure shows the content view and hands the same page to handleLoadError.
        fragment.handleLoadError(page);
        if (fragment.mSwipeDown != null && fragment.mSwipeDown.isRefreshing()) {
            fragment.mSwipeDown.setRefreshing(false);
        }
    }
}
