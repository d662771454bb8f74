/*
 * Receives initialization error and failure reports for the application; both handlers return
 * without acting on them.
 */
package com.telribex.gamers;

import com.telribex.gamers.login.InitErrorListener;

class ApplicationCallback implements InitErrorListener {
	final GamesApplication application;

	ApplicationCallback(GamesApplication application) {
		this.application = application;
	}

	@Override
	public void onError(int errorCode, String errorMsg) {

	}
	@Override
	public void onFailure() {

	}
}
