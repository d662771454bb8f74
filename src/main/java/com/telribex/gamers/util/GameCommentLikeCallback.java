/*
 * Retrofit callback for liking a comment on a game. Only a body with errNo 0 counts as success.
 * Success logs the like with the game and the comment, then posts an AgreeEvent with the comment
 * id and true to the default EventBus. Other codes and failures change nothing.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.AgreeEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class GameCommentLikeCallback implements Callback<Ret> {
    final Comment comment;
    final Game game;

    GameCommentLikeCallback(Game game, Comment comment) {
        this.game = game;
        this.comment = comment;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            EventTracker.trackCommentLike(this.game, this.comment);
            EventBus.getDefault().post(new AgreeEvent(this.comment.getCommentId(), true));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
