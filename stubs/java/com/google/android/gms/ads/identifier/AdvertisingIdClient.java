// Stand-in for Google Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient (not served
// here): Play services are not on this device, so the advertising id is never available.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Always throws, where Play services return an Info.
        throw new GooglePlayServicesNotAvailableException();
    }

    /** Never made here: the lookup always throws. */
    public abstract static class Info {
        public abstract String getId();
    }
}
