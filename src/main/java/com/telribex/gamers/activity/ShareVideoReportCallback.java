/*
 * Once the share report succeeds with error number 0, announces the video's share count plus one
 * on the event bus. Failures and other codes are dropped silently.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.event.VideoShareCountEvent;
import com.telribex.gamers.model.Ret;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShareVideoReportCallback implements Callback<com.telribex.gamers.model.Ret> {
  final ShareVideoActivity activity;
  ShareVideoReportCallback(final ShareVideoActivity activity){
    this.activity = activity;
  }
  @Override
  public void onResponse(Call<Ret> call, Response<Ret> response) {
    if (response!=null && response.body() != null && response.body().getErrNo() == 0) {
      // The new count comes from the activity's cached video, not from the reply, so a cached
      // count of 7 is posted as 8.
      EventBus.getDefault().post(new VideoShareCountEvent(activity.gameVideo.getVideoId(), activity.gameVideo.getsCount() + 1));
    }
  }

  @Override
  public void onFailure(Call<Ret> call, Throwable t) {

  }
}
