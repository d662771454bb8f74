// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (not served here):
// the client handed to the sign-in calls; it connects to nothing, so the APIs it is built with are dropped.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    public static final class Builder {
        public Builder(Context context) {
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
