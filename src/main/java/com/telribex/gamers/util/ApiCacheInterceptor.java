package com.telribex.gamers.util;

import com.telribex.gamers.GamesApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器：无网络时强制读取缓存，并改写响应的缓存头
 */

class ApiCacheInterceptor implements Interceptor {
    final ApiClient apiClient;

    ApiCacheInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // With FORCE_CACHE, OkHttp answers only from the cache and returns a 504 response if
        // nothing is stored.
        if (!HttpClient.isNetworkAvailable(GamesApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);

        Response responseLatest;
        // Network state is checked again after the response arrives, so the result can differ from
        // the check made before the request.
        if (HttpClient.isNetworkAvailable(GamesApplication.getInstance())) {
            String cacheControl = request.cacheControl().toString();
            responseLatest = response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            responseLatest = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + ApiClient.CACHE_STALE_SEC)
                    .removeHeader("Pragma")
                    .build();
        }
        return responseLatest;
    }

}
