/*
 * Retrofit callback for one page of the news list fragment, read against the fragment's current
 * page. A missing body, non-zero errNo or missing data goes to handleError with that page.
 * Otherwise the list is stored and passed to onNewsLoaded, whose first argument is true only for
 * page 0.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameNewsCallback implements Callback<Ret<RetData<GameNews>>> {
    final GameNewsFragment fragment;

    GameNewsCallback(GameNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Ret<RetData<GameNews>>> call, Response<Ret<RetData<GameNews>>> response) {
        // The loading view is hidden on every outcome, before any error or data handling.
        this.fragment.showContent();
        // The list itself is not checked, so a null or empty list reaches onNewsLoaded as it is.
        if (response == null || response.body() == null || response.body().getErrNo() != 0 || response.body().getRetData() == null) {
            this.fragment.handleError(this.fragment.page);
            return;
        }
        this.fragment.newsList = response.body().getRetData().getList();
        if (this.fragment.page == 0) {
            // The "discover" page view is logged only for page 0, so loading later pages does not
            // log it again.
            EventTracker.trackPageView("discover");
            this.fragment.onNewsLoaded(true, this.fragment.newsList);
            return;
        }
        this.fragment.onNewsLoaded(false, this.fragment.newsList);
    }

    @Override
    public void onFailure(Call<Ret<RetData<GameNews>>> call, Throwable t) {
        this.fragment.showContent();
        this.fragment.handleError(this.fragment.page);
    }
}
