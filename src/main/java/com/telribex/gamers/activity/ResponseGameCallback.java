/*
 * Receives the game for the response screen and binds its view on the activity when the error
 * number is 0. Other replies and transport failures change nothing on screen.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseGameCallback implements Callback<Ret<Game>> {
    final ResponseActivity activity;

    ResponseGameCallback(ResponseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<Ret<Game>> call, Response<Ret<Game>> response) {
        if (response.body() != null) {
            if (response.body().getErrNo() == 0) {
                // The game is assigned first, so bindGameView works with the game that just
                // arrived.
                activity.game = response.body().getRetData();
                activity.bindGameView();
            }
        }
    }

    @Override
    public void onFailure(Call<Ret<Game>> call, Throwable t) {

    }
}
