/*
 * Retrofit callback whose result is posted as a DownloadEvent for the game. errNo 0 posts true and
 * errNo 20301 posts false. Any other code, a missing body or a failure posts nothing.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class GameDownloadedCallback implements Callback<Ret> {
    final Game game;

    GameDownloadedCallback(Game game) {
        this.game = game;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null) {
            if (response.body().getErrNo() == 0) {
                // A null game is accepted; the event then carries a null id.
                EventBus.getDefault().post(new DownloadEvent(this.game == null ? null : this.game.getGameId(), true));
            } else if (response.body().getErrNo() == 20301) {
                EventBus.getDefault().post(new DownloadEvent(this.game == null ? null : this.game.getGameId(), false));
            }
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
