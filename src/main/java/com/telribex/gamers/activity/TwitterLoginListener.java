/*
 * Result listener for the Twitter login started by TwitterUserCallback. onError is handled as a
 * successful login for every code. Code 1 first downloads the avatar from the Twitter profile
 * image URL as uid.jpg. Then it shows a success toast, tracks the login with the uid, finishes the
 * activity and closes the loading dialog. onFailure shows a failure toast, tracks network_error
 * and closes the dialog.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.UserSession;
import com.umeng.socialize.utils.SocializeUtils;

class TwitterLoginListener implements InitErrorListener {
    final TwitterUserCallback userCallback;
    final String imageUrl;

    TwitterLoginListener(TwitterUserCallback userCallback, String imageUrl) {
        this.userCallback = userCallback;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onError(int code, String reason) {
        // code 1 means the account needs an avatar; getUser is assumed non-null here,
        // unlike the check below.
        if (code == 1) {
            GamerUser user = UserSession.getUser();
            userCallback.activity.downloadAvatar(imageUrl, user.getUid() + ".jpg");
        }
        es.dmoral.toasty.Toasty.success(userCallback.activity.getApplicationContext(), userCallback.activity.getString(R.string.login_success), Toast.LENGTH_SHORT, true).show();
        GamerUser user = UserSession.getUser();
        EventTracker.trackLogin("twitter", "success", "", user != null ? user.getUid() : "");
        userCallback.activity.finish();
        SocializeUtils.safeCloseDialog(userCallback.activity.loadingDialog);
    }

    @Override
    public void onFailure() {
        // Unlike onError, a failure leaves the activity open.
        es.dmoral.toasty.Toasty.error(userCallback.activity.getApplicationContext(), userCallback.activity.getString(R.string.login_fail), Toast.LENGTH_SHORT, true).show();
        EventTracker.trackLogin("twitter", "fail", "network_error", "");
        SocializeUtils.safeCloseDialog(userCallback.activity.loadingDialog);
    }
}
