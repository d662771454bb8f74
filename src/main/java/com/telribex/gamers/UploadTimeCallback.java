/*
 * Handles the upload call's result. Only a response whose body reports errNo 0 stores the current
 * time in milliseconds as RECENT_UPLOAD_TIME; failures and other responses store nothing.
 */
package com.telribex.gamers;

import com.telribex.gamers.model.Ret;
import com.telribex.gamers.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadTimeCallback implements Callback<Ret> {
	final MainActivity activity;

	UploadTimeCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<Ret> call, Response<Ret> response) {
		if (response != null && response.body() != null && response.body().getErrNo() == 0) {
			PreferenceHelper.put(activity, "RECENT_UPLOAD_TIME",  System.currentTimeMillis());
		}
	}

	@Override
	public void onFailure(Call<Ret> call, Throwable t) {

	}

}
