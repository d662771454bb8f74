// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterSession (not served by any registry): the
// signed-in user's token (user id and name are taken as the real constructor takes them, and not kept).
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
