package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import es.dmoral.toasty.Toasty;

/**
 * Receives the share SDK's outcome. On success it reloads the video details, shows a success toast
 * and records a share event. On error it shows a toast only for Twitter, and start and cancel are
 * ignored.
 */
class ShareVideoShareListener implements UMShareListener {
  final ShareVideoActivity activity;
  ShareVideoShareListener(final ShareVideoActivity activity){
    this.activity = activity;
  }
  @Override
  public void onStart(SHARE_MEDIA share_media) {

  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {
    activity.loadVideoDetail();
    Toast.makeText(activity,activity.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
    EventTracker.trackVideoShare(activity.game, activity.gameVideo,
        share_media);
  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    // Errors from every platform other than Twitter end silently, with no toast.
    if (share_media == SHARE_MEDIA.TWITTER) {
      String failedMsg = activity.getString(R.string.share_fail);
      Toasty.error(activity.getApplicationContext(), failedMsg, Toast.LENGTH_SHORT, true).show();
    }
  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {

  }
}
