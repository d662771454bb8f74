// Stand-in for Umeng push's com.umeng.message.entity.UMessage (not served by any registry): one pushed
// message, with the public fields the app and the stand-in handlers read.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    /** "notification" or "custom". */
    public String display_type = DISPLAY_TYPE_NOTIFICATION;
    /** What a tap on the notification does: go_app, go_url, go_activity or go_custom. */
    public String after_open = NOTIFICATION_GO_APP;
    public int builder_id;
    public String title;
    public String text;
    public String url;
    public String activity;
    public Map<String, String> extra = new HashMap<>();
}
