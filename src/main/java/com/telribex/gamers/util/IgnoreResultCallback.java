/*
 * Retrofit callback that drops every outcome: a response with any errNo and a failure both lead to
 * no action.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class IgnoreResultCallback implements Callback<Ret> {
    IgnoreResultCallback() {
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
