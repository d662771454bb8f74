// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (not served here):
// Play services are reported missing on this device.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SERVICE_MISSING, even where Play services are installed.
        return ConnectionResult.SERVICE_MISSING;
    }
}
