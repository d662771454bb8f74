package com.telribex.gamers.util;

import com.telribex.gamers.GamesApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AccountCacheInterceptor implements Interceptor {
    final AccountApiClient client;

    AccountCacheInterceptor(AccountApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Without a network connection the request is served from the cache
        if (!HttpClient.isNetworkAvailable(GamesApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        Response rewrittenResponse;
        // Connectivity is read again here instead of reusing the first check, so the branch
        // follows the state when the response comes back, not when the request left.
        if (HttpClient.isNetworkAvailable(GamesApplication.getInstance())) {
            String cacheControl = request.cacheControl().toString();
            rewrittenResponse = response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            rewrittenResponse = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + AccountApiClient.CACHE_MAX_AGE_SECONDS)
                    .removeHeader("Pragma")
                    .build();
        }
        return rewrittenResponse;
    }
}
