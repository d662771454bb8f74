/*
 * Processes the server reply to a nickname change. On error number 0 it updates the session user,
 * shows a toast, logs success, sets result 30, posts the new name on the event bus and closes the
 * activity. Codes 20010 and 20011 each get their own error toast, and other codes get a generic
 * one. Every failure is logged, and the tracking uid falls back to an empty string when no user
 * was passed in.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.NickNameChangedEvent;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.util.UserSession;
import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NickNameUpdateCallback implements Callback<com.telribex.gamers.model.Ret> {
  final EditNickNameActivity activity;

  final String nickName;

  final GamerUser user;

  NickNameUpdateCallback(EditNickNameActivity activity, String nickName, GamerUser user) {
    this.activity = activity;
    this.nickName = nickName;
    this.user = user;
  }

  @Override
  public void onResponse(Call<Ret> call, Response<Ret> response) {
    // A reply with no body is handled like a transport failure: it is logged as "network_error"
    // and shows the generic fail toast.
    if (response.body() != null) {
      Ret ret = response.body();
      if (ret.getErrNo() == 0) {
        // Sets the new name on the user object held by UserSession, so later reads through it see
        // the change.
        UserSession.getUser().setNickName(nickName);
        Toasty.success(activity.getApplicationContext(),
            activity.getString(R.string.modify_success), Toast.LENGTH_SHORT, true).show();
        EventTracker.trackProfileModify("nickname", this.user == null ? "" : this.user
            .getUid(), "success", "");
        // The result is set before finish(), as Android requires, so that code 30 is the one
        // delivered to the caller.
        activity.setResult(30);
        EventBus.getDefault().post(new NickNameChangedEvent(nickName));
        activity.finish();
      } else if (ret.getErrNo() == 20010) {
        Toasty.error(activity.getApplicationContext(),
            activity.getString(R.string.nickname_too_long), Toast.LENGTH_SHORT, true)
            .show();
        EventTracker.trackProfileModify("nickname", this.user == null ? "" : this.user
            .getUid(), "fail", ret.getErrNo() + ret.getRetMsg());
      } else if (ret.getErrNo() == 20011) {
        Toasty.error(activity.getApplicationContext(),
            activity.getString(R.string.nickname_is_taken), Toast.LENGTH_SHORT,
            true).show();
        EventTracker.trackProfileModify("nickname", this.user == null ? "" : this.user
            .getUid(), "fail", ret.getErrNo() + ret.getRetMsg());
      } else {
        Toasty.error(activity.getApplicationContext(),
            activity.getString(R.string.modify_fail), Toast.LENGTH_SHORT, true).show();
        EventTracker.trackProfileModify("nickname", this.user == null ? "" : this.user
            .getUid(), "fail", ret.getErrNo() + ret.getRetMsg());
      }
    } else {
      EventTracker.trackProfileModify("nickname", this.user == null ? "" : this.user
          .getUid(), "fail", "network_error");
      Toasty.error(activity.getApplicationContext(),
          activity.getString(R.string.modify_fail), Toast.LENGTH_SHORT, true).show();
    }
  }

  @Override
  public void onFailure(Call<Ret> call, Throwable t) {
    Toasty.error(activity.getApplicationContext(),
        activity.getString(R.string.modify_fail), Toast.LENGTH_SHORT, true).show();
    // A network failure shows the same generic toast as an unknown server code but is logged with
    // the "network_error" reason.
    EventTracker.trackProfileModify("nickname", this.user == null ? "" : this.user
        .getUid(), "fail", "network_error");
  }
}
