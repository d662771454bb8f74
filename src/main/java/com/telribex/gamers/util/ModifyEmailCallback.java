/*
 * Handles the server's reply to an email change. Error code 0 shows a success toast, stores the
 * new email on the session user and tracks a success. Other codes show a matching toast and are
 * tracked as failures, and code 100204 also logs the user out.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Ret;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ModifyEmailCallback implements Callback<Ret> {

    final Context context;
    /**
     * The address that was submitted. It is written to the session user only when the server
     * returns 0.
     */
    final String email;

    ModifyEmailCallback(Context context,String email) {
        this.context = context;
        this.email = email;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        // A null response or body shows no toast and is only tracked as network_error.
        if(response != null&&response.body()!=null) {
            int errno = response.body().getErrNo();
            String msg = response.body().getRetMsg();
            switch (response.body().getErrNo()) {
                case 0:
                    Toasty.success(context, context.getString(R.string.modify_success), Toast.LENGTH_SHORT, true).show();
                    UserSession.getUser().setEmail(email);
                    EventTracker.trackProfileModify("pre_register_info",UserSession.getUser().getUid(),"success","");
                    break;
                case 10000:
                    Toasty.info(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
                case 100204:
                    Toasty.info(context, context.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                    LoginManager.logout();
                    break;
                default:
                    Toasty.error(context, context.getString(R.string.modify_fail), Toast.LENGTH_SHORT, true).show();
                    break;
            }
            // Every nonzero code is tracked after its toast, with the code and the server message
            // joined without a separator; for example, 10000 with message "busy" gives
            // "10000busy".
            if(errno != 0){
                EventTracker.trackProfileModify("pre_register_info",UserSession.getUser().getUid(),"fail",errno+msg);
            }
        }
        else {
            EventTracker.trackProfileModify("pre_register_info",UserSession.getUser().getUid(),"fail","network_error");
        }
    }

    /**
     * Transport failures, such as no connection or a timeout, show the generic failure toast and
     * are tracked as network_error, the same label used for a missing body.
     */
    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
        Toasty.error(context, context.getString(R.string.modify_fail), Toast.LENGTH_SHORT, true).show();
        EventTracker.trackProfileModify("pre_register_info",UserSession.getUser().getUid(),"fail","network_error");
    }
}
