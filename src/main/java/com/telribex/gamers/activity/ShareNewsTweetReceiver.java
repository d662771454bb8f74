/*
 * Broadcast receiver for ShareNewsActivity that reacts to Twitter tweet-composer results. Only the
 * UPLOAD_SUCCESS action calls reportShare and shows the success toast; any other action does
 * neither.
 */
package com.telribex.gamers.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telribex.gamers.R;

class ShareNewsTweetReceiver extends BroadcastReceiver {
  final ShareNewsActivity activity;

  ShareNewsTweetReceiver(ShareNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // The action is compared as a literal string, so a null action simply falls into the other
    // branch.
    if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(action)) {
      activity.reportShare();
      Toast.makeText(activity, activity.getString(R.string.share_success), Toast.LENGTH_SHORT)
          .show();
    } else {
      Bundle extras = intent.getExtras();
      Intent retryIntent = extras.getParcelable("EXTRA_RETRY_INTENT");
    }
  }
}
