/*
 * Lazily created singleton that guards Play Services work behind an availability check: it opens
 * market urls in the Play Store app and reads the device advertising id. When Google Play Services
 * is not available, both methods quietly do nothing and the id comes back empty.
 */
package com.telribex.gamers.register.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingHelper {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private volatile static AdvertisingHelper instance;

    public static AdvertisingHelper getInstance() {
        if (instance == null) {
            synchronized (AdvertisingHelper.class) {
                if (instance == null) {
                    instance = new AdvertisingHelper();
                }
            }
        }
        return instance;
    }

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    public void openInPlayStore(Context context, String targetUrl) {
        if (isPlayServicesAvailable(context)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Pinning the package sends the view intent only to the Play Store app; if that
                // app cannot handle it, startActivity throws and the exception is only printed.
                intent.setPackage(PLAY_STORE_PACKAGE);
                intent.setData(Uri.parse(targetUrl));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Check if Google Play Services is available
     */
    private boolean isPlayServicesAvailable(Context context) {
        final int statusCode = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
        Log.d("Google Play", "isGooglePlayServicesAvailable statusCode:" + statusCode);
        // Any status other than SUCCESS, such as an update being required, counts as unavailable.
        return statusCode == ConnectionResult.SUCCESS;
    }

    public String getAdvertisingId(Context context) {
        // Stays empty when the availability check fails or any of the three caught exceptions
        // occurs.
        String advertisingId = "";
        if (isPlayServicesAvailable(context)) {
            try {
                // getAdvertisingIdInfo blocks on a Play Services call and throws when used on the
                // main thread, so callers need a background thread.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                advertisingId = adInfo.getId();
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
        }
        return advertisingId;
    }
}
