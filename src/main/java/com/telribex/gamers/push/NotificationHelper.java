/*
 * Sets up the push agent: registers the device, installs the click and message handlers, and
 * decides from a stored switch, on by default, whether notifications show while the app is in
 * front; setForegroundNotification changes that switch later.
 */
package com.telribex.gamers.push;

import android.content.Context;

import com.telribex.gamers.util.PreferenceHelper;
import com.umeng.message.PushAgent;

public class NotificationHelper {

	public static void register(final Context context){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		mPushAgent.register(new PushRegisterCallback());
		mPushAgent.setNotificationClickHandler(new NotificationClickHandler());
		mPushAgent.setMessageHandler(new PushMessageHandler());
		mPushAgent.setDebugMode(false);
		mPushAgent.setDisplayNotificationNumber(0);
		// The switch defaults to true, so foreground notifications show until the user turns them
		// off.
		boolean receiveMsg = PreferenceHelper.getBoolean(context,"switch_receive_msg",true);
		mPushAgent.setNotificaitonOnForeground(receiveMsg);
	}

	public static void setForegroundNotification(final Context context,boolean flag){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		mPushAgent.setNotificaitonOnForeground(flag);
	}
	
}
