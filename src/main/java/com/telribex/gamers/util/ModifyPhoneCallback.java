/*
 * Handles the server's reply to a phone number change. Error code 0 shows a success toast, stores
 * the new phone on the session user and tracks a success. Known error codes map to specific toasts
 * and any other code gets the generic failure toast, and code 100204 also logs the user out. Every
 * nonzero code and every transport failure is reported to EventTracker as a failure.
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

final class ModifyPhoneCallback implements Callback<Ret> {

    final Context context;
    /**
     * The number that was submitted. It reaches the session user only on code 0, so a rejected
     * number never replaces the stored one.
     */
    final String phone;

    ModifyPhoneCallback(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        // A null response or body shows no toast and is only tracked as network_error.
        if(response != null&&response.body()!=null) {
            int errno = response.body().getErrNo();
            String msg = response.body().getRetMsg();
            switch (errno) {
                case 0:
                   Toasty.success(context, context.getString(R.string.modify_success), Toast.LENGTH_SHORT, true).show();
                    UserSession.getUser().setPhone(phone);
                    EventTracker.trackProfileModify("pre_register_info",UserSession.getUser().getUid(),"success","");
                    break;
                case 20600:
                    // Code 20600 asks the user for a valid phone number instead of showing the
                    // generic failure text.
                    Toasty.info(context, context.getString(R.string.please_enter_a_valid_phone), Toast.LENGTH_SHORT, true).show();
                    break;
                // 20604 and 20605 fall through to the same valid-code toast.
                case 20604:
                case 20605:
                    Toasty.info(context, context.getString(R.string.please_enter_a_valid_code), Toast.LENGTH_SHORT, true).show();
                    break;
                //token失效
                case 100204:
                    Toasty.info(context, context.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                    LoginManager.logout();
                    break;
                case 10000:
                    Toasty.info(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
                default:
                    Toasty.error(context, context.getString(R.string.modify_fail), Toast.LENGTH_SHORT, true).show();
                    break;
            }
            // Runs after the switch for every nonzero code, including those with their own toast.
            // The code and the server message are joined without a separator, so 20600 with
            // message "bad" is tracked as "20600bad".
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
