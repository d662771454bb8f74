// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Twitter (not served by any registry): start-up of
// the kit, after which TwitterCore.getInstance() may be used.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    private static volatile boolean initialized;

    /**
     * The context is ignored; Twitter Kit reads its keys from resources here.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
    }
}
