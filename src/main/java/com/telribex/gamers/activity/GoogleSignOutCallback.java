/*
 * Receiver for a Google sign-out Status; onResult ignores the status, so the sign-out outcome has
 * no effect on the activity.
 */
package com.telribex.gamers.activity;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class GoogleSignOutCallback implements ResultCallback<Status> {
    final LoginModelActivity activity;

    GoogleSignOutCallback(LoginModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Status status) {

    }
}
