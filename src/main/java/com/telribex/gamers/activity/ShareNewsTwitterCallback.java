/*
 * Twitter sign-in callback created by ShareNewsResultHandler with the prepared tweet text. On
 * success it reads the now-active session from TwitterCore, not from the result, and passes it
 * with the text to ShareNewsActivity.shareToTwitter. A failed sign-in does nothing.
 */
package com.telribex.gamers.activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

class ShareNewsTwitterCallback extends Callback<TwitterSession> {
  final ShareNewsResultHandler handler;
  final String text;

  ShareNewsTwitterCallback(ShareNewsResultHandler handler, String text) {
      this.handler = handler;
      this.text = text;
  }

  @Override
  public void failure(TwitterException e) {

  }

  @Override
  public void success(Result<TwitterSession> result) {
      TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
      handler.activity.shareToTwitter(session, text);
  }
}
