/*
 * Finishes a Twitter share that had to wait for login. On success it takes the now-active session
 * and opens the tweet composer with the text the result handler prepared. A failed login does
 * nothing.
 */
package com.telribex.gamers.activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

class ShareVideoTwitterCallback extends Callback<TwitterSession> {
  final ShareVideoResultHandler handler;

  final String shareText;

  ShareVideoTwitterCallback(ShareVideoResultHandler handler, String shareText) {
    this.handler = handler;
    this.shareText = shareText;
  }

  @Override
  public void success(Result<TwitterSession> result) {
    //login success
    TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
    // The activity is reached through the handler that created this callback, so the callback
    // keeps no activity reference of its own.
    handler.activity.shareTwitterComposer(session, shareText);
  }

  @Override
  public void failure(TwitterException exception) {

  }
}
