/*
 * Handles the server reply to an avatar change on the user-info screen. An error number of 0 logs
 * a success event and asks the activity to reload the profile. Any other number, or a failed
 * request, shows an error toast and logs a failure event.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.Ret;
import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HeadSettingCallback implements Callback<com.telribex.gamers.model.Ret> {
  final UserInfoActivity activity;

  final GamerUser user;

  HeadSettingCallback(UserInfoActivity activity, GamerUser user) {
    this.activity = activity;
    this.user = user;
  }

  @Override
  public void onResponse(Call<Ret> call, Response<Ret> response) {
    // A response with no body ends here silently, with no toast and no tracking event.
    if (response != null && response.body() != null) {
      Ret ret = response.body();
      if (ret.getErrNo() == 0) {
        EventTracker.trackProfileModify("header", this.user
            .getUid(), "success", "");
        activity.refreshUserInfo();
      } else {
        Toasty.error(activity.getApplicationContext(),
            activity.getString(R.string.head_setting_error), Toast.LENGTH_SHORT, true).show();
        // The failure detail joins the code and message with no separator, so code 5 with message
        // "bad" is logged as "5bad".
        EventTracker.trackProfileModify("header", this.user
            .getUid(), "fail", ret.getErrNo() + ret.getRetMsg());
      }
    }
  }

  @Override
  public void onFailure(Call<Ret> call, Throwable t) {
    Toasty.error(activity.getApplicationContext(),
        activity.getString(R.string.head_setting_error), Toast.LENGTH_SHORT, true).show();
    // A transport failure has no server code, so the fixed reason "network_error" is logged
    // instead.
    EventTracker.trackProfileModify("header", this.user
        .getUid(), "fail", "network_error");
  }
}
