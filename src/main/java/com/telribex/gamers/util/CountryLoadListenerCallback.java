/*
 * Loads countries like CountryLoadCallback and also reports back to an InitErrorListener so a
 * caller waiting on startup can continue.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CountryLoadListenerCallback implements Callback<Ret<RetData<Country>>> {
    final InitErrorListener listener;

    CountryLoadListenerCallback(InitErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Country>>> call, Response<Ret<RetData<Country>>> response) {
        // Whether or not the body is usable, the listener receives onError(0, "success"); only a
        // transport failure reaches listener.onFailure. The countries list is replaced only in the
        // first case.
        if (response != null && response.body() != null && response.body().getErrNo() == 0 && response.body().getRetData() != null) {
            GamesApplication.getInstance().countries = response.body().getRetData().getList();
            if (call != null) {
                listener.onError(0, "success");
            }
        } else {
            if (call != null) {
                listener.onError(0, "success");
            }
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Country>>> call, Throwable t) {
        if (call != null) {
            listener.onFailure();
        }
    }
}
