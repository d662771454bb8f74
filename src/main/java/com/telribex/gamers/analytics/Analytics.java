package com.telribex.gamers.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.telribex.gamers.GamesApplication;

import java.util.HashMap;

/**
 * A named event with no properties, sent to both analytics sinks like EventTracker's events.
 */
public class Analytics {

    public static void event(String eventName) {
        try {
            // A SensorsData failure is printed and does not stop the Umeng event below.
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map is empty, so the Umeng event carries no properties.
        ThirdPartyTracker.track(eventName, new HashMap<String, String>());
    }
}
