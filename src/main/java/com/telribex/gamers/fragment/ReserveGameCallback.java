/*
 * Passes a reserve-games reply to ReserveFragment, with the page number fixed when the request is
 * made. A missing response or body reaches handleResult as null. The content view is shown before
 * the result is handled, and a running refresh spinner is stopped afterwards on both success and
 * failure.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one page of reserve games.
 */
class ReserveGameCallback implements Callback<Ret<RetData<Game>>> {
    final ReserveFragment fragment;
    final int page;

    ReserveGameCallback(ReserveFragment owner, int page) {
        fragment = owner;
        this.page = page;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Game>>> call, final Response<Ret<RetData<Game>>> response) {
        Ret<RetData<Game>> res = null;
        if (response != null) res = response.body();
        fragment.showContent();
        fragment.handleResult(res, page);
        if (fragment.mSwipeDown != null && fragment.mSwipeDown.isRefreshing()) {
            fragment.mSwipeDown.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Game>>> call, Throwable t) {
        // A transport failure goes to handleError with the same page, so the fragment can tell a
        // failed first load from a failed later page.
        fragment.showContent();
        fragment.handleError(page);
        if (fragment.mSwipeDown != null && fragment.mSwipeDown.isRefreshing()) {
            fragment.mSwipeDown.setRefreshing(false);
        }
    }
}
