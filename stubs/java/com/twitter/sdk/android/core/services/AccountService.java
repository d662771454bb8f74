// Stand-in for Twitter Kit's com.twitter.sdk.android.core.services.AccountService (not served by any
// registry). Nothing is fetched: verifyCredentials answers, on the main thread, with the profile that was set
// with the session through TwitterAuthClient.setIdentity, or with HTTP 401 for any other session.
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountService {

    private final TwitterSession session;

    public AccountService(TwitterSession session) {
        this.session = session;
    }

    /**
     * The flags are ignored; the Twitter API uses them to shape the profile it returns.
     */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new VerifyCall(session);
    }

    private static final class VerifyCall implements Call<User> {
        private final TwitterSession session;
        private volatile boolean executed;
        private volatile boolean canceled;

        VerifyCall(TwitterSession session) {
            this.session = session;
        }

        @Override
        public Response<User> execute() throws IOException {
            // Unlike Retrofit, a repeated execute or enqueue does not throw.
            executed = true;
            User user = TwitterAuthClient.userOf(session);
            return user != null ? Response.success(user)
                    : Response.<User>error(401, ResponseBody.create(null, ""));
        }

        @Override
        public void enqueue(final Callback<User> callback) {
            final Response<User> response;
            try {
                response = execute();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(VerifyCall.this, response);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            // Only sets the flag; an already posted answer is still delivered.
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new VerifyCall(session);
        }

        /** No HTTP request is made. */
        @Override
        public Request request() {
            return null;
        }
    }
}
