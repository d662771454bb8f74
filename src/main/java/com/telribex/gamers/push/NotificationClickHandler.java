/*
 * Handles taps on push notifications for the push agent set up in NotificationHelper. The
 * launch-app, open-activity, open-URL, dismiss and auto-update cases log a debug line and keep the
 * library's default behaviour. The custom-action case also reads tabType from the extras and opens
 * MainActivity on the matching message tab.
 */
package com.telribex.gamers.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telribex.gamers.MainActivity;
import com.telribex.gamers.model.MessageType;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotificationClickHandler extends UmengNotificationClickHandler {

	/**
	 * Debug lines are tagged with the fully qualified class name.
	 */
	private static final String TAG = NotificationClickHandler.class.getName();

	@Override
	public void dismissNotification(Context context, UMessage msg) {
		UmLog.d(TAG, "dismissNotification");
		super.dismissNotification(context, msg);
	}

	@Override
	public void launchApp(Context context, UMessage msg) {
		UmLog.d(TAG, "launchApp");
		super.launchApp(context, msg);
		Map<String, String> action = new HashMap<String, String>();
		action.put("action", "launch_app");
	}

	@Override
	public void openActivity(Context context, UMessage msg) {
		UmLog.d(TAG, "openActivity");
		super.openActivity(context, msg);
		Map<String, String> action = new HashMap<String, String>();
		action.put("action", "open_activity");
	}

	@Override
	public void openUrl(Context context, UMessage msg) {
		UmLog.d(TAG, "openUrl");
		super.openUrl(context, msg);
		Map<String, String> action = new HashMap<String, String>();
		action.put("action", "open_url");

	}

	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		// The library's default handling runs before the activity is opened.
		super.dealWithCustomAction(context, msg);
		if (msg != null && msg.extra != null) {
			JSONObject jsonObject = new JSONObject(msg.extra);
			// optInt returns 0 for a missing or non-numeric tabType.
			int tabType = jsonObject.optInt("tabType");
			int tabIndex = 0;
			// A system tabType selects tab 2 and a comment tabType tab 1; any other value, reply
			// included, leaves tab 0.
			switch (tabType) {
				case MessageType.USER_MESSAGE_TAB_SYSTEM:
					tabIndex = 2;
					break;
				case MessageType.USER_MESSAGE_TAB_COMMENT:
					tabIndex = 1;
					break;
			}

			Intent intent = new Intent(context, MainActivity.class);
			// Needed because the given context may not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putInt("tabIndex", tabIndex);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	@Override
	public void autoUpdate(Context context, UMessage msg) {
		UmLog.d(TAG, "autoUpdate");
		super.autoUpdate(context, msg);
		Map<String, String> action = new HashMap<String, String>();
		action.put("action", "auto_update");
	}
}
