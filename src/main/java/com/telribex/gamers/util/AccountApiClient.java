/*
 * Builds one shared Retrofit client for the passport account API and wraps its calls. getInstance
 * creates the singleton lazily. Its constructor first builds a static OkHttpClient with a disk
 * cache, custom DNS, a cache-rewriting network interceptor and a logging interceptor, then binds
 * PassPortAPIService to that client. Each wrapper passes the caller's arguments on, adds app info
 * from AppInfoUtils and a fixed client tag string, and returns an unexecuted Call that the caller
 * must execute or enqueue.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.api.PassPortAPIService;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.config.HttpLogConfig;
import com.telribex.gamers.model.GamerUser;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccountApiClient {
    private volatile static AccountApiClient instance = null;

    /**
     * Retrofit-generated proxy, created once in the constructor and used by every wrapper method
     * below.
     */
    private PassPortAPIService passPortService;
    public static final int CACHE_ENABLED = 1;
    /**
     * 604800 seconds is 7 days (7 * 24 * 3600), the max-stale used by AccountCacheInterceptor when
     * offline.
     */
    public static final int CACHE_MAX_AGE_SECONDS = 604800;
    public static final String CACHE_CONTROL_HEADER = "Cache-Control: public, max-age=";
    /**
     * Static and guarded by a double check, so it is built at most once per process. Every
     * instance shares this client, its cache and the interceptor of whichever instance built it.
     */
    private static OkHttpClient httpClient;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor calls initHttpClient and hands it to the builder.
     */
    private Interceptor cacheInterceptor = new AccountCacheInterceptor(this);

    /**
     * Double-checked locking; instance is volatile, so another thread sees a fully built object.
     */
    public static AccountApiClient getInstance() {
        if (instance == null) {
            synchronized (AccountApiClient.class) {
                if (instance == null) {
                    instance = new AccountApiClient();
                }
            }
        }
        return instance;
    }

    private AccountApiClient() {
        // Must run before the Retrofit build below, because the builder reads the static
        // httpClient; in the reverse order it would receive null.
        initHttpClient();
        // Gson turns JSON bodies into JsonObject or GamerUser. The RxJava adapter factory lets
        // service methods return RxJava types as well as plain Call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.PASSPORT_BASE_URL)
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        passPortService = retrofit.create(PassPortAPIService.class);
    }

    private void initHttpClient() {
        // A new logger is made on every call, but it is used only if this call builds the client.
        // It logs full bodies only when HttpLogConfig.DEBUG is true.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        if (HttpLogConfig.DEBUG) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        if (httpClient == null) {
            synchronized (AccountApiClient.class) {
                if (httpClient == null) {
                    // The disk cache holds 10 * 1024 * 1024 = 10,485,760 bytes in an HttpCache
                    // folder under the app cache directory. The cache interceptor is a network
                    // interceptor, so it runs only when a request reaches the network, and it
                    // rewrites headers before the cache stores the response. Logging is an
                    // application interceptor, so it sees each call once. Failed connections are
                    // retried, and connecting gives up after 15 seconds.
                    Cache cache = new Cache(new File(GamesApplication.getInstance().getCacheDir(), "HttpCache"),
                            10 * 1024 * 1024);
                    httpClient = new OkHttpClient.Builder()
                            .dns(HttpDnsResolver.getInstance())
                            .cache(cache)
                            .addNetworkInterceptor(cacheInterceptor)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(httpLoggingInterceptor)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    public Call<JsonObject> login(String content, String password, String phone) {
        return passPortService.login(content, password, phone, AppInfoUtils.getAppInfo(GamesApplication.getInstance()), "noxphone_android_foreign");
    }

    /**
     * Takes no arguments; token type, app id, key and scope all come from AppConfig.
     */
    public Call<JsonObject> getRequestToken() {
        return passPortService.getRequestToken(AppConfig.TOKEN_TYPE, AppConfig.APP_ID, AppConfig.APP_KEY, AppConfig.TOKEN_SCOPE,
                AppInfoUtils.getAppInfo(GamesApplication.getInstance()), "noxphone_android_foreign");
    }

    /**
     * Sends the fixed action "register_username" first and a fixed true flag after the app info.
     */
    public Call<JsonObject> register(String content, String password, String phone) {
        return passPortService.register("register_username",
                content, password, phone, AppInfoUtils.getAppInfo(GamesApplication.getInstance()), true, "noxphone_android_foreign");
    }

    public Call<GamerUser> getUserMessage(String token, String code) {
        return passPortService.getUserMessage(token, code, AppInfoUtils.getAppInfo(GamesApplication.getInstance()), "noxphone_android_foreign");
    }

    /**
     * The service's argument order differs from this method's: content, then the fixed action
     * "modify_passwd", then newPassword, password, code and type.
     */
    public Call<JsonObject> modifyPassword(String content, String newPassword, String password, String code,String type){
        return passPortService.modifyPasswd(content,"modify_passwd",newPassword,password,code,type,AppInfoUtils.getAppInfo(GamesApplication.getInstance()), "noxphone_android_foreign");
    }

    public Call<JsonObject> validation(String content, String authCode) {
        return passPortService.validation(content, authCode, AppConfig.APP_ID,
                AppInfoUtils.getAppInfo(GamesApplication.getInstance()), "noxphone_android_foreign");
    }

    public Call<JsonObject> thirdAccountLogin(String authCode, int state, String nickName, String headImage,String deviceId){
        return passPortService.thirdAccoutLogin(authCode,state,nickName,headImage,deviceId,
                AppConfig.APP_ID, AppInfoUtils.getAppInfo(GamesApplication.getInstance()), "noxphone_android_foreign");
    }

    public Call<JsonObject> getThirdAccountConfig(String type){
        return passPortService.getThirdAccoutConfig(type, AppConfig.APP_ID,
                AppInfoUtils.getAppInfo(GamesApplication.getInstance()), "noxphone_android_foreign");
    }

}
