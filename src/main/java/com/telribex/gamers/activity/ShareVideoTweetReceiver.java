package com.telribex.gamers.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telribex.gamers.R;

/**
 * Listens for broadcasts from the Twitter tweet composer. An upload-success action reloads the
 * video details and shows a success toast.
 */
class ShareVideoTweetReceiver extends BroadcastReceiver {
  final ShareVideoActivity activity;

  ShareVideoTweetReceiver(ShareVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    final String intentAction = intent.getAction();
    Intent retryIntent;
    if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intentAction)) {
      activity.loadVideoDetail();
      Toast.makeText(activity, activity.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
    } else {
      // Every other action expects extras carrying EXTRA_RETRY_INTENT, and it only reads that
      // intent into a local variable.
      retryIntent = intent.getExtras().getParcelable("EXTRA_RETRY_INTENT");
    }
  }
}
