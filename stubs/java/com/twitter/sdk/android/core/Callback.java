// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Callback (not served by any registry): a retrofit
// callback that hands on a Result or a TwitterException.
package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

public abstract class Callback<T> implements retrofit2.Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(new Result<>(response.body()));
        } else {
            // Twitter Kit passes a TwitterApiException here, not a plain TwitterException.
            failure(new TwitterException("HTTP " + response.code()));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        failure(new TwitterException("Request Failure: " + t));
    }

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
