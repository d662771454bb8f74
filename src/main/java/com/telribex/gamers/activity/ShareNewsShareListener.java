/*
 * Umeng share listener for ShareNewsActivity. A completed share calls reportShare, shows a success
 * toast and records a news-share analytics event with the game, the news item and the platform.
 * Start and cancel take no action.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import es.dmoral.toasty.Toasty;

class ShareNewsShareListener implements UMShareListener {
  final ShareNewsActivity activity;

  ShareNewsShareListener(ShareNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {
  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {
    activity.reportShare();
    Toast.makeText(activity, activity.getString(R.string.share_success), Toast.LENGTH_SHORT)
        .show();
    EventTracker.trackNewsShare(activity.game, activity.newsItem, share_media);
  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    // Failures on other platforms pass silently; only a Twitter error shows the share_fail toast.
    if (share_media == SHARE_MEDIA.TWITTER) {
      Toasty.error(activity.getApplicationContext(), activity.getString(R.string.share_fail),
          Toast.LENGTH_SHORT, true).show();
    }
  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {
  }
}
