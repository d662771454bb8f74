/*
 * Result listener for the WeChat login started by SocialAuthListener. Every onError call is
 * handled as a successful login. Code 1 first downloads the avatar from the WeChat icon URL. Then
 * it shows a success toast, tracks the login with the current uid, finishes the activity and
 * closes the loading dialog. onFailure shows a failure toast, tracks network_error and closes the
 * dialog.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.UserSession;
import com.umeng.socialize.utils.SocializeUtils;

class WechatAvatarCallback implements InitErrorListener {
    final SocialAuthListener authListener;
    final String iconUrl;

    WechatAvatarCallback(SocialAuthListener authListener, String iconUrl) {
        this.authListener = authListener;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onError(int code, String reason) {
        // Only code 1 fetches the avatar, saved as uid.jpg, so uid 7 gives 7.jpg; the session user
        // must already be set.
        if (code == 1) {
            GamerUser user = UserSession.getUser();
            authListener.activity.downloadAvatar(iconUrl, user.getUid() + ".jpg");
        }
        es.dmoral.toasty.Toasty.success(authListener.activity.getApplicationContext(), authListener.activity.getString(com.telribex.gamers.R.string.login_success), Toast.LENGTH_SHORT, true).show();
        GamerUser user = UserSession.getUser();
        // With no session user, the login is tracked with an empty uid.
        EventTracker.trackLogin("wechat", "success", "", user != null ? user.getUid() : "");
        authListener.activity.finish();
        SocializeUtils.safeCloseDialog(authListener.activity.loadingDialog);
    }

    @Override
    public void onFailure() {
        es.dmoral.toasty.Toasty.error(authListener.activity.getApplicationContext(), authListener.activity.getString(com.telribex.gamers.R.string.login_fail), Toast.LENGTH_SHORT, true).show();
        EventTracker.trackLogin("wechat", "fail", "network_error", "");
        SocializeUtils.safeCloseDialog(authListener.activity.loadingDialog);
    }
}
