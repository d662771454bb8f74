// Stand-in for Adjust's com.adjust.sdk.Adjust (not rebuilt): attribution and session tracking are accepted
// and dropped; nothing leaves the device.
package com.adjust.sdk;

public class Adjust {
    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
