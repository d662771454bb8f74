// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler (not served by any registry): takes a
// delivered message; a custom one goes to dealWithCustomMessage, a notification is built by getNotification
// (null means the default one from the message's title and text) and posted.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification == null) {
            notification = new Notification.Builder(context)
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setAutoCancel(true)
                    .build();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId(msg), notification);
    }

    /** Null: the default notification is used. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    static int notificationId(UMessage msg) {
        return msg.msg_id == null ? 0 : msg.msg_id.hashCode();
    }
}
