// Stand-in for Umeng push's com.umeng.message.PushAgent (not served by any registry). No push server is
// contacted: register answers with a device token made on this device, aliases are accepted, and the kept
// handlers are called when a test or the start example hands a message to deliver() (its arrival) or
// click() (a tap on its notification). Callbacks run on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A new token for each agent, while Umeng keeps one token for the install.
     */
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One agent per application (tests create a new Application for each test, a phone only one). */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    // Log and display options are accepted and dropped: the stand-in logs nothing of its own and shows
    // every notification that deliver() brings.

    public void setDebugMode(boolean debugMode) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    /** The library's own spelling. */
    public void setNotificaitonOnForeground(boolean show) {
    }

    public void addAlias(final String alias, String aliasType, final UTrack.ICallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(true, alias);
            }
        });
    }

    public void removeAlias(final String alias, String aliasType, final UTrack.ICallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(true, alias);
            }
        });
    }

    /** Stand-in only: msg arrives from the push server. */
    public void deliver(final UMessage msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageHandler.handleMessage(context, msg);
            }
        });
    }

    /** Stand-in only: the user taps the notification of msg. */
    public void click(final UMessage msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notificationClickHandler.handleMessage(context, msg);
            }
        });
    }
}
