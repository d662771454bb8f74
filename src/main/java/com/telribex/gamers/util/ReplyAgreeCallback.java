package com.telribex.gamers.util;

import com.telribex.gamers.event.ReplyAgreeEvent;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On errNo 0, posts a ReplyAgreeEvent for the comment's reply id with true. Non-zero codes and
 * failures give no feedback.
 */
final class ReplyAgreeCallback implements Callback<Ret> {
    final Comment comment;

    ReplyAgreeCallback(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            // comment must not be null; it is used without a check.
            EventBus.getDefault().post(new ReplyAgreeEvent(comment.getReplyId(), true));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
