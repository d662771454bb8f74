// Stand-in for Twitter Kit's com.twitter.sdk.android.core.identity.TwitterAuthClient (not served by any
// registry). No Twitter page is opened: authorize completes, on the main thread, with the identity that a
// test or the start example set through setIdentity (which becomes the active session), or fails as a
// cancelled authorization when none is set.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

public class TwitterAuthClient {

    private static TwitterSession identitySession;
    private static User identityUser;

    public TwitterAuthClient() {
    }

    /** Stand-in only: the account the next authorizations sign in as; null makes them cancel. */
    public static synchronized void setIdentity(TwitterSession session, User user) {
        identitySession = session;
        identityUser = user;
    }

    /** The profile set with session, or null. */
    public static synchronized User userOf(TwitterSession session) {
        return session != null && session == identitySession ? identityUser : null;
    }

    /**
     * There is no null check here; Twitter Kit throws IllegalArgumentException at once for a null
     * activity or callback.
     */
    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        final TwitterSession session;
        synchronized (TwitterAuthClient.class) {
            session = identitySession;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (session != null) {
                    TwitterCore.getInstance().getSessionManager().setActiveSession(session);
                    callback.success(new Result<>(session));
                } else {
                    callback.failure(new TwitterException("Authorization failed, request was canceled."));
                }
            }
        });
    }
}
