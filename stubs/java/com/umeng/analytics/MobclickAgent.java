// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (not served by any registry): analytics
// calls are accepted and dropped; nothing leaves the device.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
