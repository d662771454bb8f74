/*
 * Retrofit callback for ShareActivity's share-report request. When the server answers with errNo
 * 0, it posts a GameShareCountEvent on the default EventBus with the game id and the share count
 * plus one. Failures post nothing.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.event.GameShareCountEvent;
import com.telribex.gamers.model.Ret;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShareReportCallback implements Callback<Ret> {
    final ShareActivity activity;

    ShareReportCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            // The count is read from the game when the reply arrives, so a count of 5 is posted as
            // 6.
            EventBus.getDefault().post(new GameShareCountEvent(activity.game.getGameId(), activity.game.getsCount() + 1));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {

    }
}
