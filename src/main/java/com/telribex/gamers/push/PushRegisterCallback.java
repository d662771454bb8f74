/*
 * Logs the push registration result: the device token on success, the error code and message on
 * failure.
 */
package com.telribex.gamers.push;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

final class PushRegisterCallback implements IUmengRegisterCallback {
	
	@Override
	public void onSuccess(String deviceToken) {
		Log.i("token", deviceToken);
	}

	@Override
	public void onFailure(String errorCode, String errorMsg) {
		Log.i("PushAgentError", errorCode + "------" + errorMsg);
	}
}
