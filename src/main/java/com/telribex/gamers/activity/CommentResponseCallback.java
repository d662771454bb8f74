/*
 * Retrofit callback that loads one comment into ResponseActivity. Only a reply with errNo 0 and
 * non-null data is stored in activity.comment and rebinds the comment view. A failure changes
 * nothing.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentResponseCallback implements Callback<Ret<Comment>> {
    final ResponseActivity activity;

    CommentResponseCallback(ResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Ret<Comment>> call, Response<Ret<Comment>> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            activity.comment = response.body().getRetData();
            if (activity.comment != null) {
                // A clone becomes the reply target only when none is set yet, so later loads keep
                // the existing target.
                if (activity.replyComment == null) {
                    activity.replyComment = activity.comment.clone();
                }
                activity.bindCommentView();
            }
        }
    }

    @Override
    public void onFailure(Call<Ret<Comment>> call, Throwable t) {

    }
}
