/*
 * Waits for the splash-done message, then opens MainActivity with a fade-in and fade-out animation
 * and finishes the splash. Before starting, it records a launch event and, on a new version,
 * stores the current version code under VERSIONCODE.
 */
package com.telribex.gamers;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.PreferenceHelper;

class SplashHandler extends Handler {
	final SplashActivity splashActivity;

	SplashHandler(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Must match the code sent by SplashDelayTask. A splash the user has left opens nothing.
		if (msg.what == SplashActivity.MSG_SPLASH_DONE && !splashActivity.isFinishing()) {
			Intent intent = new Intent();
			// Both branches open MainActivity and differ only in the version code being saved and
			// in the launch label, "first" or empty.
			if (AppInfoUtils.isNewVersion()) {
				int code = AppInfoUtils.getVersionCode(GamesApplication.getInstance());
				PreferenceHelper.put(GamesApplication.getInstance(), "VERSIONCODE", code);
				intent.setClass(splashActivity, MainActivity.class);
				EventTracker.trackLaunch("normal", "first");
			} else {
				EventTracker.trackLaunch("normal", "");
				intent.setClass(splashActivity, MainActivity.class);
			}

			ActivityOptionsCompat sceneTransitionAnimation = ActivityOptionsCompat.makeCustomAnimation(splashActivity, android.R.anim.fade_in, android.R.anim.fade_out);
			ActivityCompat.startActivity(splashActivity, intent, sceneTransitionAnimation.toBundle());
			// Finishing takes the splash off the back stack, so pressing back in MainActivity does
			// not show it again.
			splashActivity.finish();
		}
	}
}
