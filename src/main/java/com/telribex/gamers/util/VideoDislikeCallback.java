package com.telribex.gamers.util;

import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.LikeEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counterpart to VideoLikeCallback. On errNo 0, a LikeEvent with false is passed to EventBus,
 * and nothing is tracked.
 */
final class VideoDislikeCallback implements Callback<Ret> {
    final GameVideo video;

    VideoDislikeCallback(GameVideo video) {
        this.video = video;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        // A null response, a null body or a non-zero errNo posts nothing, and onFailure drops
        // errors, so subscribers only hear of accepted dislikes.
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            EventBus.getDefault().post(new LikeEvent(this.video.getVideoId(), false));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
