/*
 * Retrofit callback for the avatar-setting request. On errNo 0 it posts a HeaderEditEvent with the
 * current uid on the default EventBus for any subscribers. A null body, a nonzero errNo or a
 * transport failure shows the head-setting error toast instead.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.event.HeaderEditEvent;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.util.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 头像设置结果
 */
class LoginCallback implements Callback<Ret> {
    final LoginModelActivity activity;

    LoginCallback(LoginModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response.body() != null && response.body().getErrNo() == 0) {
            GamerUser user = UserSession.getUser();
            // With no logged-in user, a success does nothing: no event is posted and no toast is
            // shown.
            if (user != null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new HeaderEditEvent(user.getUid()));
            }
        } else {
            es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.head_setting_error), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
        es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.head_setting_error), Toast.LENGTH_SHORT, true).show();
    }
}
