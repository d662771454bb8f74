/*
 * Retrofit callback for ShareNewsActivity's share-report request. It checks for a reply with errNo
 * 0, but changes no activity state and shows nothing, whatever the outcome.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShareNewsReportCallback implements Callback<Ret> {
  final ShareNewsActivity activity;

  ShareNewsReportCallback(ShareNewsActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onResponse(Call<Ret> call, Response<Ret> response) {
    if (response != null && response.body() != null && response.body().getErrNo() == 0) {
    }
  }

  @Override
  public void onFailure(Call<Ret> call, Throwable t) {
  }
}
