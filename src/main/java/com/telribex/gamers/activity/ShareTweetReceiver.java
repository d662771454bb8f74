/*
 * Broadcast receiver for ShareActivity that reacts to Twitter tweet-composer results. Only the
 * UPLOAD_SUCCESS action calls reportShare, shows the success toast and records a game-share
 * analytics event for Twitter with the game and the list position.
 */
package com.telribex.gamers.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareTweetReceiver extends BroadcastReceiver {
  final ShareActivity activity;

  ShareTweetReceiver(ShareActivity activity) {
        this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // The action is compared as a literal string, so a null action falls into the other branch
      // and nothing is reported or tracked.
      if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(action)) {
          activity.reportShare();
          Toast.makeText(activity, activity.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
          EventTracker.trackGameShare(activity.game, SHARE_MEDIA.TWITTER, activity.position);
      } else {
          Bundle extras = intent.getExtras();
          Intent retryIntent = extras.getParcelable("EXTRA_RETRY_INTENT");
      }
  }
}
