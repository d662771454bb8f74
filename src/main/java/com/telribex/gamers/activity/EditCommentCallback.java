/*
 * Handles the server reply to posting a comment. Each known error number gets its own toast and
 * analytics reason, while success notifies other screens through EventBus and closes the editor. A
 * missing response or body and a transport failure are both tracked as network_error and show the
 * generic error toast. The editor stays open on every failure except login timeout, so the text
 * can be changed and sent again.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.CommentAddedEvent;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.util.UserSession;

import org.greenrobot.eventbus.EventBus;

import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditCommentCallback implements Callback<Ret> {

    final EditCommentActivity activity;
    final Comment comment;
    final GamerUser user;

    EditCommentCallback(EditCommentActivity activity, Comment comment, GamerUser user) {
        this.activity = activity;
        this.comment = comment;
        this.user = user;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        // Retrofit also calls onResponse for HTTP error statuses, where body() is null; that case
        // drops to the network_error tracking below.
        if (response != null && response.body() != null) {

            Ret ret = response.body();

            if (ret.getErrNo() == 0) {

                // On success the toast comes first, then the event carrying the comment id is
                // posted, and the screen closes last.
                Toasty.success(activity.getApplicationContext(), activity.getString(R.string.comment_success), Toast.LENGTH_SHORT,true)
                    .show();

                // 通知评论成功
                EventBus.getDefault().post(new CommentAddedEvent(comment.getCommentId()));
                EventTracker.trackCommentPost(user.getUid(), "game", "success", "");
                activity.finish();
            } else if (ret.getErrNo() == 20110) {
                Toasty.info(activity.getApplicationContext(), activity.getString(R.string.has_sensitive_words), Toast.LENGTH_SHORT,true).show();
                EventTracker.trackCommentPost(user.getUid(), "game", "fail", "has_sensitive_words");

            } else if (ret.getErrNo() == 10000) {
                Toasty.info(activity.getApplicationContext(), activity.getString(R.string.server_error), Toast.LENGTH_SHORT,true).show();
                EventTracker.trackCommentPost(user.getUid(), "game", "fail", "server_error");

            } else if (ret.getErrNo() == 100204) {
                // The only failure branch that logs out and closes the editor.
                Toasty.info(activity.getApplicationContext(), activity.getString(R.string.login_timeout), Toast.LENGTH_SHORT,true).show();
                LoginManager.logout();
                EventTracker.trackCommentPost(user.getUid(), "game", "fail", "login_timeout");
                activity.finish();
            } else if(ret.getErrNo() == 20102){
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string.cmment_is_too_long), Toast.LENGTH_SHORT,true).show();
                // Unlike the other branches, this one reads the id from UserSession with an
                // empty-string fallback when no user is stored, and tracks under comment instead
                // of game.
                EventTracker.trackCommentPost(UserSession.getUser()!= null?UserSession.getUser().getUid():"", "comment", "fail", "content_too_long");
            }else {
                // The reason is the error number followed directly by the message, e.g. 30001 with
                // busy gives 30001busy.
                EventTracker.trackCommentPost(user.getUid(), "game", "fail", ret.getErrNo() + ret.getRetMsg());
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string.comment_error), Toast.LENGTH_SHORT,true).show();
            }

            // Returning here keeps a handled body from also being reported as a network error.
            return;
        }
        EventTracker.trackCommentPost(user.getUid(), "game", "fail", "network_error");
        Toasty.error(activity.getApplicationContext(), activity.getString(R.string.comment_error), Toast.LENGTH_SHORT,true).show();
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
        // A transport failure such as no connection or a timeout is tracked and shown the same way
        // as an empty response.
        EventTracker.trackCommentPost(user.getUid(), "game", "fail", "network_error");
        Toasty.error(activity.getApplicationContext(), activity.getString(R.string.comment_error), Toast.LENGTH_SHORT,true).show();
    }
}
