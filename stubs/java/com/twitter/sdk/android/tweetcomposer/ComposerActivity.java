// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetcomposer.ComposerActivity (not served by any
// registry). No tweet is sent: the screen at once broadcasts UPLOAD_SUCCESS to this app, as the real upload
// service does when the tweet is up, then closes. Needs its manifest entry.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {

    private static final String UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    private static final String EXTRA_TEXT = "EXTRA_TEXT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no tweet id extra, unlike Twitter Kit's broadcast, which carries
        // EXTRA_TWEET_ID.
        Intent result = new Intent(UPLOAD_SUCCESS);
        result.setPackage(getPackageName());
        sendBroadcast(result);
        finish();
    }

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Intent createIntent() {
            if (session == null) {
                throw new IllegalStateException("Must set a TwitterSession");
            }
            Intent intent = new Intent(context, ComposerActivity.class);
            intent.putExtra(EXTRA_TEXT, text);
            return intent;
        }
    }
}
