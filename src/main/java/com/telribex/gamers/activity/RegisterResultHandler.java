/*
 * Turns the outcome of a registration attempt into screen feedback and tracking. Every path first
 * re-enables the register button and restores its background, then shows a toast. Code 0 saves the
 * entered account, sets the activity result and closes the screen. Every other code, and a failure
 * that brings no code at all, is tracked as a failed registration.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.LoginStore;
import com.telribex.gamers.util.UserSession;

import es.dmoral.toasty.Toasty;

class RegisterResultHandler implements InitErrorListener {
    /**
     * These are the credentials as entered. They are kept only so that a successful result can
     * store them through LoginStore.
     */
    final String username;
    final String password;
    final RegisterActivity activity;

    RegisterResultHandler(RegisterActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onError(int code, String msg) {

        // The button is restored before the switch, so it becomes usable again whatever the code
        // is.
        activity.mBtnRegister.setEnabled(true);
        activity.mBtnRegister.setBackgroundResource(R.drawable.blue_click_bg2);
        // Known codes map to their own messages; for example, 100208 shows the username-taken
        // string. Any unlisted nonzero code goes to default and shows the generic failure string.
        // The default label comes before case 0 in the source, but matching is by value, so 0
        // still reaches its own case.
        switch (code) {
            case 100209:
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string
                                .accout_or_pwd_format_error), Toast.LENGTH_SHORT,
                        true).show();
                break;
            case 100909:
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string
                                .register_beyond_the_limit),
                        Toast.LENGTH_SHORT,
                        true).show();
                break;
            case 100208:
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string
                                .username_is_taken),
                        Toast.LENGTH_SHORT, true).show();
                break;
            default:
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string
                        .register_fail), Toast
                        .LENGTH_SHORT, true)
                        .show();
                break;
            case 0:
                Toasty.success(activity.getApplicationContext(), activity.getString(R.string
                                .register_success), Toast
                                .LENGTH_SHORT, true)
                        .show();

                // Result code 102 is handed to the screen that started this one before this screen
                // finishes.
                activity.setResult(102);
                LoginStore.saveAccount(activity, username, password, true);
                // Success is tracked with the user's uid only when a session user exists;
                // otherwise no success event is sent.
                GamerUser user = UserSession.getUser();
                if (user != null) {
                    EventTracker.trackRegister("success", "", user != null ? user.getUid() : "");
                }

                activity.finish();

                break;
        }

        // Failures are tracked after the toast, with the server message as the reason. Code 0 is
        // excluded because it has its own tracking above.
        if (code != 0) {
            EventTracker.trackRegister("fail", msg, "");
        }

    }

    @Override
    public void onFailure() {
        // Called when no result code arrived. It restores the button, shows the generic failure
        // message and tracks the reason as network_error.
        activity.mBtnRegister.setEnabled(true);
        activity.mBtnRegister.setBackgroundResource(R.drawable.blue_click_bg2);
        Toasty.error(activity.getApplicationContext(), activity.getString(R.string.register_fail),
                Toast.LENGTH_SHORT, true)
                .show();
        EventTracker.trackRegister("fail", "network_error", "");
    }
}
