/*
 * Twitter SDK callback for the authorization step. On success it takes the session's OAuth token
 * and secret and passes them to the activity's fetchTwitterUser. On failure it tracks
 * network_error and closes the loading dialog without a toast.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.analytics.EventTracker;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.umeng.socialize.utils.SocializeUtils;

class TwitterTokenCallback extends Callback<TwitterSession> {
    final LoginModelActivity activity;

    TwitterTokenCallback(LoginModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Result<TwitterSession> result) {
        //获取token
        String token = result.data.getAuthToken().token;
        // The token and secret are passed on together; the Twitter login later sends both to
        // LoginManager.
        String secret = result.data.getAuthToken().secret;
        activity.fetchTwitterUser(token, secret);
    }

    @Override
    public void failure(TwitterException exception) {
        EventTracker.trackLogin("twitter", "fail", "network_error", "");
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
    }
}
