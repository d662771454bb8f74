/*
 * Retrofit callback for a reply rather than a top-level comment. The event is keyed by getReplyId,
 * so subscribers to ReplyAgreeEvent, not AgreeEvent, see the change. A missing body or a non-zero
 * code is dropped just like a failure.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.ReplyAgreeEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On errNo 0, passes EventBus a ReplyAgreeEvent with the comment's reply id and false. Failures are
 * silent.
 */
final class ReplyDisagreeCallback implements Callback<Ret> {
    /**
     * Only its reply id is read.
     */
    final Comment comment;

    ReplyDisagreeCallback(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            EventBus.getDefault().post(new ReplyAgreeEvent(this.comment.getReplyId(), false));
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
