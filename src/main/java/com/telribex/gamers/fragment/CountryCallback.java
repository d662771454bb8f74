/*
 * Receives the ranking reply for RankFragment and passes it on only while the fragment is still
 * attached, so a reply that arrives after the fragment has gone touches no views.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CountryCallback implements Callback<Ret<RetData<Country>>> {
    final RankFragment fragment;

    CountryCallback(RankFragment owner) {
        fragment = owner;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Country>>> call, final Response<Ret<RetData<Country>>> response) {
        if (fragment.isAdded()) {
            fragment.handleRankResponse(response);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Country>>> call, Throwable t) {
        // On a transport failure the content and pages are still shown, again only while the
        // fragment is attached.
        if (fragment.isAdded()) {
            fragment.showContent();
            fragment.showPages();
        }
    }
}
