/*
 * Completes a Google sign-in once the login layer reports back. Any result passed to onError is
 * treated as success: the activity's login-success step runs, the loading dialog closes, the login
 * is tracked and the screen finishes. Result 1 also saves the avatar at uri under the user's id.
 * onFailure closes the dialog and shows an error but leaves the screen open for another try.
 */
package com.telribex.gamers.activity;

import android.net.Uri;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.UserSession;
import com.umeng.socialize.utils.SocializeUtils;

import es.dmoral.toasty.Toasty;

class GoogleLoginCallback implements InitErrorListener {

    final LoginModelActivity activity;
    final Uri uri;

    GoogleLoginCallback(LoginModelActivity activity,Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onError(int result, String msg) {
        if (result == 1) {
            GamerUser user = UserSession.getUser();
            // The file name is the uid plus .jpg, e.g. uid 42 gives 42.jpg.
            activity.downloadAvatar(uri.toString(),user.getUid()+".jpg");
        }
        activity.onLoginSuccess();

        Toasty.success(activity.getApplicationContext(), activity.getString(R.string.login_success), Toast.LENGTH_SHORT,true).show();

        GamerUser user = UserSession.getUser();
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
        // Here a missing user is tracked with an empty id.
        EventTracker.trackLogin("google", "success", "", user != null ? user.getUid() : "");
        activity.finish();
    }

    @Override
    public void onFailure() {
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
        Toasty.error(activity.getApplicationContext(), activity.getString(R.string.login_fail), Toast.LENGTH_SHORT,true).show();
        EventTracker.trackLogin("google", "fail", "network_error", "");
    }
}
