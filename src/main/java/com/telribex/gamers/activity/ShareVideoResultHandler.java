/*
 * Receives the reachability results posted by the three check threads and first closes the
 * progress dialog. It then either shows a timeout toast or starts the share for the platform named
 * by the message code: 0 for Facebook, 1 for Twitter and 3 for Google+.
 */
package com.telribex.gamers.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import es.dmoral.toasty.Toasty;

class ShareVideoResultHandler extends Handler {
  final ShareVideoActivity activity;

  ShareVideoResultHandler(ShareVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    SocializeUtils.safeCloseDialog(activity.progressDialog);
    // Any non-null result other than 0 counts as a failure, while a null result goes on to
    // sharing.
    if (msg.obj != null && (int) msg.obj != 0) {
      String errorHint = activity.getString(R.string.network_timeout);
      Toasty.error(activity.getApplicationContext(), errorHint, Toast.LENGTH_SHORT, true).show();
    } else {
      switch (msg.what) {
        case 0 -> activity.shareWith(SHARE_MEDIA.FACEBOOK);
        case 1 -> {
          // Twitter
          String tweetText = activity.videoTitle + "\n" + activity.videoDesc;
          StringBuilder tweet = new StringBuilder();
          // Trim long text before the video link is appended
          if (!TextUtils.isEmpty(tweetText) && (23 + tweetText.length()) > 130) {
            tweetText = tweetText.substring(0, 104) + "...";
          }
          tweet.append(tweetText)
              .append("\n")
              .append(activity.videoUrl);
          TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
          // With no active session, the user logs in first, and the callback opens the composer
          // once login succeeds.
          if (session == null) {
            activity.twitterAuthClient = new TwitterAuthClient();
            activity.twitterAuthClient.authorize(activity, new ShareVideoTwitterCallback(
                ShareVideoResultHandler.this, tweet.toString()));
          } else {
            activity.shareTwitterComposer(session, tweet.toString());
          }
        }
        case 3 -> activity.shareViaGooglePlus();
        default -> {
        }
      }
    }
  }
}
