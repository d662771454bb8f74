/*
 * Handles the server reply to posting a reply on the response screen. On error number 0 it tracks
 * the reply, hides the input row and the keyboard, and clears the text. It then posts a
 * CommentAddedEvent, raises the shown reply count for a top-level reply and reloads the reply list
 * from page 0. Each known error number gets its own toast and tracking reason, and any other gets
 * a generic error. The send button is re-enabled on every path.
 */
package com.telribex.gamers.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.CommentAddedEvent;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.util.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCommentCallback implements Callback<Ret> {
    final ResponseActivity activity;
    /**
     * This is the reply that was sent. It is separate from activity.comment, the comment on screen
     * whose id and reply count get updated.
     */
    final Comment comment;

    ResponseCommentCallback(ResponseActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null) {
            Ret ret = response.body();
            if (ret.getErrNo() == 0) {
                EventTracker.trackCommentReply(activity.game, activity.comment);
                Toasty.success(activity.getApplicationContext(), activity.getString(R.string.comment_success), Toast.LENGTH_SHORT, true).show();
                EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "success", "");

                UiUtils.hideView(activity.mRlayoutReplyInput);

                //隐藏键盘
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The edit field's window token is used, so the keyboard tied to that field is
                // dismissed before its text is cleared.
                manager.hideSoftInputFromWindow(activity.mEdtComment.getWindowToken(), 0);
                activity.mEdtComment.setText("");


                // The event carries the on-screen comment's id, so subscribers can tell which
                // comment gained a reply.
                EventBus.getDefault().post(new CommentAddedEvent(activity.comment.getCommentId()));

                //更新回复数
                if (comment.getpReplyId() == 0) {
                    // Only a reply whose parent reply id is 0 raises the count. For example, an
                    // rCount of 4 becomes 5 and the label shows 5, while a reply to another reply
                    // leaves it at 4.
                    activity.comment.setrCount(activity.comment.getrCount() + 1);
                    activity.msgCountText.setText(String.valueOf(activity.comment.getrCount()));

                }
                //让adapter 清空所有数据
                activity.replyAdapter.setData(new ArrayList<Comment>());
                // The adapter is emptied first and loading restarts at page 0, so the list is
                // rebuilt from the first page.
                activity.loadReplies(0);

            } else if (ret.getErrNo() == 20110) {
                // Error 20110 shows the sensitive-words message and is tracked with the reason
                // has_sensitive_words.
                EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "fail", "has_sensitive_words");
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string.has_sensitive_words), Toast.LENGTH_SHORT, true).show();
            } else if (ret.getErrNo() == 10000) {
                // Error 10000 shows the server-error message as info rather than as an error
                // toast.
                Toasty.info(activity.getApplicationContext(), activity.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "fail", "server_error");
            } else if (ret.getErrNo() == 100204) {
                Toasty.info(activity.getApplicationContext(), activity.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                // The user is logged out on this error, and only then is the event tracked.
                LoginManager.logout();
                EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "fail", "login_timeout");
            } else if (ret.getErrNo() == 20102) {
                // Error 20102 shows the reply-too-long message and is tracked as content_too_long.
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string.reply_is_too_long), Toast.LENGTH_SHORT, true).show();
                EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "fail", "content_too_long");
            } else {
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string.comment_error), Toast.LENGTH_SHORT, true).show();
                // Unlisted error numbers are tracked with the number and the server message
                // joined. For example, 123 and "bad" give the reason "123bad".
                EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "fail", ret.getErrNo() + ret.getRetMsg());
            }


        } else {
            // A missing response or body is tracked the same way as a network failure.
            Toasty.error(activity.getApplicationContext(), activity.getString(R.string.comment_error), Toast.LENGTH_SHORT, true).show();
            EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "fail", "network_error");
        }

        // The button is re-enabled after every branch, so another send can be tried.
        activity.mTxtSend.setEnabled(true);
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
        // A transport failure mirrors the branch for an empty body: the button is re-enabled,
        // network_error is tracked and the generic error toast is shown.
        activity.mTxtSend.setEnabled(true);
        EventTracker.trackCommentPost(UserSession.getUser() != null ? UserSession.getUser().getUid() : "", "comment", "fail", "network_error");
        Toasty.error(activity.getApplicationContext(), activity.getString(R.string.comment_error), Toast.LENGTH_SHORT, true).show();
    }
}
