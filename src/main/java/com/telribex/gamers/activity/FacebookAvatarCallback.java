/*
 * Result listener for the Facebook login started by SocialAuthListener. Every onError call is
 * handled as a successful login: code 1 first starts an avatar download from the Facebook icon
 * URL, then a success toast is shown, the login is tracked with the current uid, and the activity
 * is finished before the loading dialog closes. onFailure shows a failure toast, tracks
 * network_error and closes the dialog.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.UserSession;
import com.umeng.socialize.utils.SocializeUtils;

class FacebookAvatarCallback implements InitErrorListener {
    final SocialAuthListener authListener;
    final String iconUrl;

    FacebookAvatarCallback(SocialAuthListener authListener, String iconUrl) {
        this.authListener = authListener;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onError(int code, String reason) {
        // Code 1 is the only case that fetches the avatar. The file is named after the uid, so uid
        // 42 gives 42.jpg, and the session user must already be set here.
        if (code == 1) {
            GamerUser user = UserSession.getUser();
            authListener.activity.downloadAvatar(iconUrl, user.getUid() + ".jpg");
        }
        es.dmoral.toasty.Toasty.success(authListener.activity.getApplicationContext(), authListener.activity.getString(com.telribex.gamers.R.string.login_success), Toast.LENGTH_SHORT, true).show();
        GamerUser user = UserSession.getUser();
        // With no session user, the success is tracked with an empty uid.
        EventTracker.trackLogin("facebook", "success", "", user != null ? user.getUid() : "");
        authListener.activity.finish();
        SocializeUtils.safeCloseDialog(authListener.activity.loadingDialog);
    }

    @Override
    public void onFailure() {
        es.dmoral.toasty.Toasty.error(authListener.activity.getApplicationContext(), authListener.activity.getString(com.telribex.gamers.R.string.login_fail), Toast.LENGTH_SHORT, true).show();
        EventTracker.trackLogin("facebook", "fail", "network_error", "");
        SocializeUtils.safeCloseDialog(authListener.activity.loadingDialog);
    }
}
