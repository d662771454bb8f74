/*
 * A Runnable posted by PushMessageHandler that turns a custom push message's extras into a launch
 * of MainActivity at a chosen tab.
 */
package com.telribex.gamers.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telribex.gamers.MainActivity;
import com.telribex.gamers.model.MessageType;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Opens MainActivity for a custom push message on the message tab that the payload's tabType
 * names, mapped to a tab index as NotificationClickHandler does (1 → 2, 3 → 1, else 0).
 */
class MainLaunchTask implements Runnable {
    final PushMessageHandler owner;

    final UMessage message;
    final Context context;

    MainLaunchTask(PushMessageHandler owner, UMessage message, Context context) {
        this.owner = owner;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        // Without a message or extras, nothing is launched.
        if (message != null && message.extra != null) {
            JSONObject extraInfo = new JSONObject(message.extra);
            // optInt returns 0 when tabType is missing or not a number, which leads to tab 0.
            int tabType = extraInfo.optInt("tabType");
            Intent intent = new Intent(context, MainActivity.class);
            // Required because this context may not be an Activity, and Android rejects such
            // starts without FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("tabIndex", tabType == MessageType.USER_MESSAGE_TAB_SYSTEM ? 2
                    : tabType == MessageType.USER_MESSAGE_TAB_COMMENT ? 1 : 0);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
