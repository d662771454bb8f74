/*
 * Clears the signed-in user, the unread messages and the stored password when an init call fails
 * outright or reports any code other than RESULT_OK. A RESULT_OK report leaves the session
 * untouched.
 */
package com.telribex.gamers;

import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.login.LoginCodes;
import com.telribex.gamers.util.PreferenceHelper;
import com.telribex.gamers.util.UserSession;

class LogoutCallback implements InitErrorListener {
	final MainActivity activity;

	LogoutCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		if (errorCode != LoginCodes.RESULT_OK) {
			UserSession.setUser(null);
			UserSession.setUnReadMsg(null);
			PreferenceHelper.put(activity, "password", "");
		}
	}

	@Override
	public void onFailure() {
		UserSession.setUser(null);
		UserSession.setUnReadMsg(null);
		PreferenceHelper.put(activity, "password", "");
	}
}
