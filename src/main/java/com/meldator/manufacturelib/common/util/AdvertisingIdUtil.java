package com.meldator.manufacturelib.common.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the Google advertising id.
 */
public class AdvertisingIdUtil {

    /**
     * Returns the advertising id, or an empty string when it cannot be read.
     */
    public static String getAdvertisingId(Context context) {
        String id = "";
        try {
            // Throws when called on the main thread; that and any other failure, such as missing
            // Play services, yield "".
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            id = advertisingIdInfo.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }
}
