// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (not served by any registry). No platform is
// contacted: getPlatformInfo completes with the profile that a test or the start example set for that
// platform through setPlatformInfo (keys as the platform gives them, e.g. access_token, openid, iconurl),
// or is cancelled when none is set; deleteOauth completes with no data. Results arrive on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> platformInfo = new EnumMap<>(SHARE_MEDIA.class);

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Stand-in only: the profile that the next logins on platform answer with; null makes them cancel. */
    public static synchronized void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            platformInfo.remove(platform);
        } else {
            platformInfo.put(platform, new HashMap<>(info));
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> info;
        synchronized (UMShareAPI.class) {
            info = platformInfo.containsKey(platform) ? new HashMap<>(platformInfo.get(platform)) : null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (info != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, info);
                } else {
                    listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
            }
        });
    }
}
