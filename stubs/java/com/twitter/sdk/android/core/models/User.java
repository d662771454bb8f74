// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.User (not served by any registry): the
// profile field the app reads.
package com.twitter.sdk.android.core.models;

public class User {
    public final String profileImageUrl;

    public User(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
