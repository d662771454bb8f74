/*
 * Retrofit callback that leaves the app unchanged after its request: no response, whatever its
 * errNo, and no failure leads to any action.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DiscardResponseCallback implements Callback<Ret> {
    DiscardResponseCallback() {
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
