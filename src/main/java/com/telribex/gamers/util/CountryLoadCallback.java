/*
 * On errNo 0 with non-null retData, replaces the shared GamesApplication.countries list with the
 * server's list; any other response, and any transport failure, leaves the previous list in place.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CountryLoadCallback implements Callback<Ret<RetData<Country>>> {
    @Override
    public void onResponse(Call<Ret<RetData<Country>>> call, Response<Ret<RetData<Country>>> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0 && response.body().getRetData() != null) {
            GamesApplication.getInstance().countries = response.body().getRetData().getList();
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Country>>> call, Throwable t) {

    }
}
