/*
 * Sleeps 800 ms off the main thread, then sends MSG_SPLASH_DONE to SplashActivity's handler, which
 * does the navigation.
 */
package com.telribex.gamers;

import android.os.Message;

class SplashDelayTask implements Runnable {

	final SplashActivity splashActivity;

	SplashDelayTask(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(800);
			Message message = new Message();
			message.what = SplashActivity.MSG_SPLASH_DONE;
			splashActivity.handler.sendMessage(message);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
