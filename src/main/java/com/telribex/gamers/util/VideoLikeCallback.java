/*
 * Retrofit callback for liking a game video. When the body has errNo 0, it logs the like with the
 * game and the video, then posts a LikeEvent with the video id and true on the default EventBus.
 * Anything else, including a failure, is ignored.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.LikeEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class VideoLikeCallback implements Callback<Ret> {
    final Game game;
    final GameVideo video;

    VideoLikeCallback(Game game, GameVideo video) {
        this.game = game;
        this.video = video;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            EventTracker.trackVideoLike(this.game, this.video);
            EventBus.getDefault().post(new LikeEvent(this.video.getVideoId(), true));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
