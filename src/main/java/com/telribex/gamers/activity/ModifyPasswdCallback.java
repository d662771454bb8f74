/*
 * Reports the outcome of a password change back to the modify-password screen. Result 0 is
 * success: the saved account gets the new password and the screen closes. Codes 100908 and 100207
 * get their own messages, and any other code gets a generic one. Failures are tracked as password
 * profile-modify events and keep the screen open; success is tracked only when a user with a uid
 * is stored.
 */
package com.telribex.gamers.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.util.LoginStore;
import com.telribex.gamers.util.UserSession;

import es.dmoral.toasty.Toasty;

class ModifyPasswdCallback implements InitErrorListener {

    final ModifyPasswdActivity activity;
    /**
     * The password passed in for the change; it is written to the saved account only on success.
     */
    final String password;

    ModifyPasswdCallback(ModifyPasswdActivity activity, String passwd) {
        this.activity = activity;
        this.password = passwd;
    }

    @Override
    public void onError(int result, String msg) {
        switch (result) {
            case 0:
                Toasty.success(activity.getApplicationContext(), activity.getString(R.string.modify_success), Toast.LENGTH_SHORT,true)
                    .show();

                // The account is saved only when a user with a non-empty uid is stored; otherwise
                // the screen still closes but nothing is saved or tracked.
                if (UserSession.getUser() != null &&
                        !TextUtils.isEmpty(UserSession.getUser().getUid())) {
                    String userName = UserSession.getUser().getUserName();
                    // Pairs the stored user name with the new password, so the saved credentials
                    // match the changed password.
                    LoginStore.saveAccount(activity, userName, password, true);
                    EventTracker.trackProfileModify("password", UserSession.getUser().getUid(), "success", "");
                }
                activity.finish();
                break;
            case 100908:
                // The failure branches read the uid directly from UserSession, so they expect a
                // user to be present.
                EventTracker.trackProfileModify("password", UserSession.getUser().getUid(), "fail", "modify_beyond_the_limit");
                Toasty.info(activity.getApplicationContext(), activity.getString(R.string.modify_beyond_the_limit), Toast.LENGTH_SHORT,true).show();
                break;
            case 100207:
                EventTracker
                    .trackProfileModify("password", UserSession.getUser().getUid(), "fail", "old_pwd_wrong");
                Toasty.info(activity.getApplicationContext(), activity.getString(R.string.old_pwd_wrong), Toast.LENGTH_SHORT,true).show();
                break;
            default:
                // The reason joins the code and message, e.g. 5 with busy gives 5busy.
                EventTracker.trackProfileModify("password", UserSession.getUser().getUid(), "fail", result + msg);
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string.modify_fail), Toast.LENGTH_SHORT,true).show();
                break;
        }
    }

    @Override
    public void onFailure() {
        Toasty.error(activity.getApplicationContext(), activity.getString(R.string.modify_fail), Toast.LENGTH_SHORT,true).show();
        // A transport failure shows the same toast as an unknown code, and only the tracked reason
        // differs.
        EventTracker.trackProfileModify("password", UserSession.getUser().getUid(), "fail", "network_error");
    }
}
