/*
 * Receives the server's copy of the comment being edited, stores it on the activity and displays
 * it. The done button is re-enabled afterwards, whether loading worked or not.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditCommentLoadCallback implements Callback<Ret<Comment>> {
    final EditCommentActivity activity;

    EditCommentLoadCallback(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Ret<Comment>> call, Response<Ret<Comment>> response) {
        // The comment is shown only when a body exists and its error number is 0. Any other reply
        // leaves activity.comment as it was.
        if (response != null && response.body() != null) {
            if (response.body().getErrNo() == 0) {
                activity.comment = response.body().getRetData();
                activity.showComment(activity.comment);
            }
        }

        // This runs after every reply, so the done button cannot stay disabled after a server
        // error.
        activity.mTxtDone.setEnabled(true);
    }

    @Override
    public void onFailure(Call<Ret<Comment>> call, Throwable t) {
        // A transport failure also re-enables the button, without changing the comment.
        activity.mTxtDone.setEnabled(true);
    }
}
