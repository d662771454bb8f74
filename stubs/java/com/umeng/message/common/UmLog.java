// Stand-in for Umeng push's com.umeng.message.common.UmLog (not served by any registry): writes to logcat.
package com.umeng.message.common;

import android.util.Log;

public class UmLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
