/*
 * Retrofit callback for withdrawing a like on a comment. On errNo 0 it posts an AgreeEvent with
 * the comment id and false to the default EventBus for subscribers. Other responses and failures
 * are ignored.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.AgreeEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CommentUnlikeCallback implements Callback<Ret> {
    final Comment comment;

    CommentUnlikeCallback(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            EventBus.getDefault().post(new AgreeEvent(this.comment.getCommentId(), false));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
