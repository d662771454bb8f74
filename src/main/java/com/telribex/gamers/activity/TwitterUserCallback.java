/*
 * Twitter SDK callback for the user lookup. On success it takes the profile image URL and starts
 * the Twitter login through LoginManager with the stored token and secret. TwitterLoginListener
 * receives the URL for a later avatar download. On failure it only closes the loading dialog, with
 * no toast or tracking.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.login.LoginManager;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;
import com.umeng.socialize.utils.SocializeUtils;

class TwitterUserCallback extends Callback<User> {
    final LoginModelActivity activity;
    final String token;
    final String secret;

    TwitterUserCallback(LoginModelActivity activity, String token, String secret) {
        this.activity = activity;
        this.token = token;
        this.secret = secret;
    }

    @Override
    public void success(Result<User> result) {
        String imageUrl = result.data.profileImageUrl;
        LoginManager.login(LoginManager.TYPE_TWITTER, new TwitterLoginListener(this, imageUrl), token, secret);
    }

    @Override
    public void failure(TwitterException exception) {
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
    }
}
