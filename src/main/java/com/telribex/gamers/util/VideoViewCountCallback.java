/*
 * Retrofit callback that, on errNo 0, posts a WatchVideoEvent with the video id and the view count
 * from the local model plus one.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.WatchVideoEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class VideoViewCountCallback implements Callback<Ret> {
    final GameVideo video;

    VideoViewCountCallback(GameVideo video) {
        this.video = video;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            // The new count is computed here, not read from the server: vCount 41 gives 42. The
            // model's own count is not changed.
            EventBus.getDefault().post(new WatchVideoEvent(this.video.getVideoId(), this.video.getvCount() + 1));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
