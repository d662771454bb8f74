package com.telribex.gamers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.util.WindowHelper;

/**
 * Splash screen shown at launch; opens the main activity after a short delay.
 */
public class SplashActivity extends Activity {
	/**
	 * The message code SplashDelayTask sends and SplashHandler waits for.
	 */
	static final int MSG_SPLASH_DONE = 1000;
	Handler handler = new SplashHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		EventTracker.trackPageView("welcome");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowHelper.setFullScreen(this);
		// The 800 ms wait runs on a worker thread, so the main thread stays responsive until
		// SplashHandler switches activity.
		new Thread(new SplashDelayTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
