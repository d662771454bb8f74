/*
 * Handles one Discover games reply. The content view is shown first. A valid body's list is then
 * stored on the fragment and passed on as either a first page or a later page, depending on the
 * value of fragment.page when the reply arrives.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DiscoverGameCallback implements Callback<Ret<RetData<Game>>> {

    final DiscoverFragment fragment;

    DiscoverGameCallback(DiscoverFragment owner) {
        fragment = owner;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Game>>> call, final Response<Ret<RetData<Game>>> response) {
        fragment.showContent();
        // A reply counts as valid only when it has a body, errNo 0 and a data part; anything else
        // goes to onLoadError, just like a transport failure.
        if (response != null && response.body() != null && response.body().getErrNo() == 0 && response.body().getRetData() != null) {
            fragment.games = response.body().getRetData().getList();
            // Only the first page records a page view; later pages are appended without tracking.
            if (fragment.page == 0) {
                EventTracker.trackPageView("discover");
                fragment.onLoadSuccess(true, fragment.games);
            } else {
                fragment.onLoadSuccess(false, fragment.games);
            }

        } else {
            fragment.onLoadError(fragment.page);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Game>>> call, Throwable t) {
        fragment.showContent();
        fragment.onLoadError(fragment.page);
    }
}
