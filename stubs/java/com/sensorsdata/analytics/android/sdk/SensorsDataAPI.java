// Stand-in for SensorsData's com.sensorsdata.analytics.android.sdk.SensorsDataAPI (not rebuilt): every
// analytics call is accepted and dropped; nothing leaves the device.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF,
        DEBUG_ONLY
    }

    private static final SensorsDataAPI instance = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    /**
     * Ignores its arguments, which the SensorsData SDK uses to set its report server and debug
     * mode.
     */
    public static SensorsDataAPI sharedInstance(Context context, String serverURL, String configureURL,
                                                DebugMode debugMode) {
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return instance;
    }

    public void identify(String distinctId) {
    }

    public void login(String loginId) {
    }

    public void logout() {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void profileSetOnce(String property, Object value) {
    }
}
