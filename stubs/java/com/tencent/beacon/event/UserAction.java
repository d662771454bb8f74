// Stand-in for Tencent Beacon's com.tencent.beacon.event.UserAction (not rebuilt): analytics start-up is
// accepted and dropped; nothing leaves the device.
package com.tencent.beacon.event;

import android.content.Context;

public class UserAction {
    public static void setAppKey(String appKey) {
    }

    public static boolean initUserAction(Context context) {
        return true;
    }
}
