// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig (not served by any registry): nothing here
// talks to a platform, so the platform keys the app sets are accepted and dropped.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
