// Stand-in for Twitter Kit's com.twitter.sdk.android.core.SessionManager (not served by any registry):
// holds the active session, which a successful TwitterAuthClient.authorize sets.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    /**
     * Kept in memory only, unlike Twitter Kit, which persists the session across launches.
     */
    private volatile T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        this.activeSession = session;
    }
}
