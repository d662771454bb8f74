// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi (not served
// here). No Google page is opened: the sign-in intent names the Google sign-in action, and the result read
// back from the activity result is the account that a test or the start example set through
// setSignInAccount, or a cancelled sign-in when none is set (or no result data came back).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private static GoogleSignInAccount signInAccount;

    /** Stand-in only: the account the next sign-ins complete with; null makes them cancel. */
    public static synchronized void setSignInAccount(GoogleSignInAccount account) {
        signInAccount = account;
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account;
        synchronized (GoogleSignInApi.class) {
            account = signInAccount;
        }
        if (data == null || account == null) {
            return new GoogleSignInResult(null, new Status(Status.SIGN_IN_CANCELLED));
        }
        return new GoogleSignInResult(account, new Status(Status.SUCCESS));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        // Clears nothing: sign-ins after it still complete with the account set, unlike Play
        // services.
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
