/*
 * Result listener for a username and password login. onError receives every server result,
 * including success as code 0. It closes the loading dialog and shows a toast chosen by the code.
 * On success it also sets result 101, saves the account and finishes the activity. It then tracks
 * the outcome under noxgamer. onFailure handles transport errors.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.LoginStore;
import com.telribex.gamers.util.UserSession;
import com.umeng.socialize.utils.SocializeUtils;

class NoxLoginCallback implements InitErrorListener {
    final LoginModelActivity activity;
    final String username;
    final String password;

    NoxLoginCallback(LoginModelActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onError(int code, String reason) {
        // The dialog is closed before the switch, so it is dismissed whatever code arrives.
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
        switch (code) {
            case 0://登录成功
                es.dmoral.toasty.Toasty.success(activity.getApplicationContext(), activity.getString(R.string
                        .login_success), Toast.LENGTH_SHORT, true).show();
                // setResult has to run before finish for the calling screen to receive 101.
                activity.setResult(101);
                // The submitted username and password are saved, with the flag true, only on a
                // code 0 success.
                LoginStore.saveAccount(activity, username, password, true);
                activity.finish();
                break;
            // Codes 100301 and 100906 get their own toasts, for invalid credentials and input
            // beyond the limit. Any other nonzero code gets the generic login failure toast.
            case 100301:
                es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.invalid_username_or_pasword), Toast.LENGTH_SHORT, true).show();
                break;
            case 100906:
                es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.input_error_beyond_the_limit), Toast.LENGTH_SHORT, true).show();
                break;
            default:
                es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.login_fail), Toast.LENGTH_SHORT, true).show();
                break;
        }
        // Failures pass the server's reason to tracking. Success reads the uid from the session,
        // or sends an empty string when there is no user.
        if (code != 0) {
            EventTracker.trackLogin("noxgamer", "fail", reason, "");
        } else {
            GamerUser user = UserSession.getUser();
            EventTracker.trackLogin("noxgamer", "success", "", user != null ? user.getUid() : "");
        }
    }

    @Override
    public void onFailure() {
        // A transport failure is tracked as network_error, unlike onError, which forwards the
        // reason.
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
        es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.login_fail), Toast.LENGTH_SHORT, true).show();
        EventTracker.trackLogin("noxgamer", "fail", "network_error", "");
    }
}
