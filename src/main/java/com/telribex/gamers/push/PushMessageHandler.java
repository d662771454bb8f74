/*
 * Handles incoming push messages. Custom messages are passed to a MainLaunchTask posted through a
 * Handler. Notifications with builder id 1 are built here, with text chosen from tabType and
 * messageType. When both keys are present, the handler adds one to the matching unread count and
 * posts HasMessageEvent(1), which makes CommonMsgFragment reload its first page. Other builder ids
 * get the library's default notification.
 */
package com.telribex.gamers.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.telribex.gamers.R;
import com.telribex.gamers.model.MessageType;
import com.telribex.gamers.model.UnReadMsg;
import com.telribex.gamers.event.HasMessageEvent;
import com.telribex.gamers.util.UserSession;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class PushMessageHandler extends UmengMessageHandler{
	
	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
		// new Handler() uses the current thread's Looper, so the task runs later on that thread
		// and the calling thread must have a Looper.
		new Handler().post(new MainLaunchTask(this, msg, context ));

	}
	
	@Override
	public Notification getNotification(Context context, UMessage msg) {
		// Only builder id 1 gets the custom layout; every other id falls through to the default.
		switch (msg.builder_id) {
		case 1:
			Map<String, String> extras = msg.extra;
			
			// Both default to empty, so a missing name or an unknown type yields an empty string
			// rather than null.
			String fromUserName = "";
			String messageContent = "";
			if(!TextUtils.isEmpty(extras.get("fromUserName"))){
				fromUserName = extras.get("fromUserName");
			}

			// Text and unread counts need both keys; without either, the notification shows empty
			// text and no event is posted.
			if(!TextUtils.isEmpty(extras.get("tabType")) && !TextUtils.isEmpty(extras.get("messageType"))){
				UnReadMsg unReadMsg = UserSession.getUnReadMsg();
				// Extras are strings, so each type is matched against the decimal text of the
				// constant.
				if(extras.get("tabType").equals(String.valueOf(MessageType.USER_MESSAGE_TAB_REPLY))){
					if(extras.get("messageType").equals(String.valueOf(MessageType.USER_MESSAGE_TYPE_AGREE))){
						messageContent = String.format(context.getString(R.string.like_my_msg), fromUserName);
					}else if(extras.get("messageType").equals(String.valueOf(MessageType.USER_MESSAGE_TYPE_REPLY))){
						messageContent = String.format(context.getString(R.string.reply_my_msg), fromUserName);
					}
					// With no UnReadMsg in the session, the count is skipped but the text is still
					// set.
					if(unReadMsg != null)
						unReadMsg.setReplyUnreadCount(unReadMsg.getReplyUnreadCount()+1);
				}else if(extras.get("tabType").equals(String.valueOf(MessageType.USER_MESSAGE_TAB_COMMENT))){
					if(extras.get("messageType").equals(String.valueOf(MessageType.USER_MESSAGE_TYPE_AGREE))){
						messageContent = String.format(context.getString(R.string.like_my_commnet), fromUserName);
					}else if(extras.get("messageType").equals(String.valueOf(MessageType.USER_MESSAGE_TYPE_REPLY))){
						messageContent = String.format(context.getString(R.string.reply_my_comment), fromUserName);
					}
					if(unReadMsg != null)
						unReadMsg.setComUnreadCount(unReadMsg.getComUnreadCount()+1);
				}else if(extras.get("tabType").equals(String.valueOf(MessageType.USER_MESSAGE_TAB_SYSTEM))){
					if(extras.get("messageType").equals(String.valueOf(MessageType.USER_MESSAGE_TYPE_REMINDER))){
						messageContent = context.getString(R.string.you_have_a_new_noxgamer_message);
					}
					if(unReadMsg != null)
						unReadMsg.setSysUnreadCount(unReadMsg.getSysUnreadCount()+1);
				}
				// Posted whenever both keys are present, even if tabType matches none of the three
				// tabs.
				EventBus.getDefault().post(new HasMessageEvent(1));
				
			}
			Notification mNotification;
			android.support.v4.app.NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
			.setContentTitle(context.getString(R.string.nox_gamer_notification))
			.setContentText(messageContent)
			.setTicker(context.getString(R.string.you_get_a_message))
			.setWhen(System.currentTimeMillis())
			.setSmallIcon(R.drawable.notification)
			.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
			.setNumber(0);
			mNotification = mBuilder.build();
			// FLAG_AUTO_CANCEL removes the notification once the user taps it.
			mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
			return mNotification;
		default:
			return super.getNotification(context, msg);
		}
	}
}
