/*
 * Twitter sign-in callback created by ShareResultHandler with the prepared tweet text. On success
 * it reads the now-active session from TwitterCore, not from the result, and passes it with the
 * text to ShareActivity.shareTwitterComposer. A failed sign-in does nothing.
 */
package com.telribex.gamers.activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

class ShareTwitterCallback extends Callback<TwitterSession> {
  final ShareResultHandler handler;
  final String text;

  ShareTwitterCallback(ShareResultHandler handler, String text) {
      this.handler = handler;
      this.text = text;
  }

  @Override
  public void failure(TwitterException e) {

  }

  @Override
  public void success(Result<TwitterSession> result) {
      TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
      handler.activity.shareTwitterComposer(session, text);
  }
}
