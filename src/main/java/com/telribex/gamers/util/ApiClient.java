/*
 * Builds one process-wide Retrofit service over a shared OkHttp client and wraps server endpoints
 * in methods that return Calls the caller still has to execute. getInstance creates the singleton
 * lazily. The constructor first builds the static OkHttp client, with a disk cache, custom DNS,
 * body logging in debug builds and ApiCacheInterceptor on the network side, then binds APIService
 * to it. Most endpoint methods follow one path: put parameters in a map, attach it to the
 * RequestEntity from GamesApplication, and serialize the whole entity to a JSON body through
 * toJsonBody. The image upload instead sends multipart text and image parts.
 */
package com.telribex.gamers.util;

import android.text.TextUtils;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.api.APIService;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.config.HttpLogConfig;
import com.telribex.gamers.model.AdBanner;
import com.telribex.gamers.model.AppInfo;
import com.telribex.gamers.model.BehaviorInfo;
import com.telribex.gamers.model.Category;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.HotWord;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.model.RequestEntity;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.model.UnReadMsg;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Callers reach this class through getInstance; the constructor is private, so only that method
 * creates the instance.
 */
public class ApiClient {
    /**
     * Multiplier for the connect and read timeouts in initHttpClient: 1 × 15 gives 15 seconds
     * each.
     */
    public static final int DEFAULT_VALUE = 1;
    /**
     * 604800 seconds is 7 days (7 × 24 × 3600), the max-stale used by ApiCacheInterceptor when
     * offline.
     */
    public static final int CACHE_STALE_SEC = 604800;
    /**
     * Ends at "max-age=", so a seconds count must be appended to form a whole header line;
     * appending 60 gives "Cache-Control: public, max-age=60".
     */
    public static final String CACHE_CONTROL_AGE = "Cache-Control: public, max-age=";

    /**
     * Declared volatile so that a thread reading a non-null instance outside the lock in
     * getInstance also sees a fully constructed object.
     */
    private volatile static ApiClient instance = null;

    public static ApiClient getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run before the constructor body, so this interceptor already exists when
     * initHttpClient hands it to the OkHttp builder. It is given this ApiClient before the
     * constructor has finished.
     */
    private okhttp3.Interceptor cacheInterceptor = new ApiCacheInterceptor(this);
    private APIService apiService;

    private ApiClient() {
        // Must come before the Retrofit build below, which reads the static httpClient; the first
        // instance creates that client.
        initHttpClient();
        // Endpoint paths resolve against AppConfig.BASE_URL; the RxJava adapter lets APIService
        // methods return RxJava types as well as Call, and Gson converts JSON responses into the
        // model types.
        apiService = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

    /**
     * 初始化HttpClient
     */
    private void initHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when HttpLogConfig.DEBUG is set;
        // otherwise logging is switched off.
        if (HttpLogConfig.DEBUG) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        if (httpClient == null) {
            // The constructor runs only from getInstance, which already holds the lock on
            // ApiClient.class; Java monitors are reentrant, so this nested lock on the same class
            // does not block.
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    // Disk cache of 10 MB (1024 × 1024 × 10 = 10,485,760 bytes) in the HttpCache
                    // directory under the app's cache dir; OkHttp evicts older entries once that
                    // size is reached.
                    Cache cache = new Cache(new File(GamesApplication.getInstance().getCacheDir(), "HttpCache"),
                            1024 * 1024 * 10);
                    // Logging is an application interceptor, so it sees each call once, cache hits
                    // included. The cache interceptor is a network interceptor, so it runs only
                    // for requests that reach the network, and it can rewrite response headers
                    // before OkHttp decides what to store.
                    httpClient = new okhttp3.OkHttpClient.Builder().dns(HttpDnsResolver.getInstance())
                            .cache(cache)
                            .addInterceptor(httpLoggingInterceptor)
                            .addNetworkInterceptor(cacheInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(DEFAULT_VALUE * 15, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_VALUE * 15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    ///////////////////////////////////
    //                               //
    //                               //
    //          API  调用模块         //
    //                               //
    //                               //
    ///////////////////////////////////


    //get wx user message
    public retrofit2.Call<JsonObject> getWxUserMessage(String code, String appid) {
        // Sends the code and appid with the locale of the app's current configuration as rendered
        // by Locale.toString, such as "en_US". Unlike the other endpoints, no RequestEntity is
        // involved.
        return apiService.getWXUserMessage(code, appid, GamesApplication.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString());
    }

    /**
     * HttpApi 接口
     */

    /**
     * 获取评论接口
     * @param gameId 游戏gameId
     */
    public retrofit2.Call<Ret<RetData<Comment>>> getCommentList(String gameId, int page, int size) {
        // offset is page × size, so page 0 starts at the first comment, and page 2 with size 20
        // asks for offset 40.
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("gameId", gameId);
        data.put("offset", page * size);
        data.put("size", size);
        // The map becomes the body of the RequestEntity from GamesApplication. toJsonBody
        // serializes the whole entity right away, so the JSON sent is fixed when this Call is
        // created and later changes to the entity do not alter it.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(data);
        return apiService.getCommentList(toJsonBody(requestEntity));
    }


    /**
     * 获取评论回复列表
     *
     * @param commentId comment id
     * @param page
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Comment>>> getReplyList(long commentId, int page, int size) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Replies are paged by the parent comment's numeric id, using the same page × size offset
        // as getCommentList.
        data.put("commentId", commentId);
        data.put("offset", page * size);
        data.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(data);
        return apiService.getReplyList(toJsonBody(requestEntity));
    }

    /**
     * 提交评论
     *
     * @param comment
     * @return
     */
    public retrofit2.Call<Ret> submitComment(Comment comment) {
        // The whole Comment becomes the request body, serialized by Gson from its fields rather
        // than from a hand-built map.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(comment);
        return apiService.submitComment(toJsonBody(requestEntity));
    }

    /**
     * 提交回复
     *
     * @param reply reply
     * @return
     */
    public retrofit2.Call<Ret> submitReply(Comment reply) {
        // Same shape as submitComment; only the endpoint differs.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(reply);
        return apiService.submitReply(toJsonBody(requestEntity));
    }

    public retrofit2.Call<Ret<Comment>> getSingleGameCommentById(String commentId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> request = new HashMap<Object, Object>();
        request.put("gameId", commentId);
        requestEntity.setRequestBody(request);
        return apiService.getSingleGameCommentById(toJsonBody(requestEntity));
    }

    /**
     * 获取版本更新信息
     *
     * @param requestEntity
     * @return
     */
    public retrofit2.Call<JsonObject> checkNewVersion(RequestEntity requestEntity) {
        // The caller supplies the RequestEntity, so the body is whatever the caller set on it;
        // nothing is added here.
        return apiService.checkNewVersion(toJsonBody(requestEntity));
    }

    /**
     * 获取“试玩”列表信息
     */
    public retrofit2.Call<Ret<RetData<Game>>> getTryGameList(int page, int size) {
        // Only offset and size are sent; page 1 with size 10 gives offset 10.
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("offset", page * size);
        data.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(data);
        return apiService.getTryGameList(toJsonBody(requestEntity));
    }

    /**
     * 同意回复
     *
     * @param reply
     * @return
     */
    public retrofit2.Call<Ret> agreeThisReply(Comment reply) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Only the reply's id reaches the server. reply must be non-null, because getReplyId is
        // called on it here.
        data.put("replyId", reply.getReplyId());
        requestEntity.setRequestBody(data);
        return apiService.agreeThisReply(toJsonBody(requestEntity));
    }

    /**
     * 不同意回复
     *
     * @param reply
     * @return
     */
    public retrofit2.Call<Ret> disagreeThisReply(Comment reply) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Same body as agreeThisReply; only the endpoint separates the two requests.
        data.put("replyId", reply.getReplyId());
        requestEntity.setRequestBody(data);
        return apiService.disagreeThisReply(toJsonBody(requestEntity));
    }

    /**
     * 喜欢评论
     *
     * @param comment
     * @return
     */
    public retrofit2.Call<Ret> agreeThisComment(Comment comment) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Keyed by commentId, whereas the reply calls above send replyId.
        data.put("commentId", comment.getCommentId());
        requestEntity.setRequestBody(data);
        return apiService.agreeThisComment(toJsonBody(requestEntity));
    }

    /**
     * 取消喜欢评论
     *
     * @param comment
     * @return
     */
    public retrofit2.Call<Ret> disagreeThisComment(Comment comment) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("commentId", comment.getCommentId());
        requestEntity.setRequestBody(data);
        return apiService.disagreeThisComment(toJsonBody(requestEntity));
    }


    /**
     * 用户收藏该游戏
     *
     * @param gameId
     * @param packageName
     * @return
     */
    public retrofit2.Call<Ret> collectThisGame(String gameId, String packageName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Both identifiers go into the body; the matching removal in discollectThisGame sends the
        // same pair.
        data.put("gameId", gameId);
        data.put("packageName", packageName);
        requestEntity.setRequestBody(data);
        return apiService.collectThisGame(toJsonBody(requestEntity));
    }

    /**
     * 用户取消收藏该游戏
     *
     * @param gameId
     * @param packageName
     * @return
     */
    public retrofit2.Call<Ret> discollectThisGame(String gameId, String packageName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("gameId", gameId);
        data.put("packageName", packageName);
        requestEntity.setRequestBody(data);
        return apiService.discollectThisGame(toJsonBody(requestEntity));
    }

    /**
     * 获取我的回复评论
     *
     * @param offset
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Msg>>> getMyReplyMsgList(int offset, int size) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Takes a raw offset rather than a page: callers pass the index of the first item, such as
        // 40 for the third page of 20.
        data.put("offset", offset);
        data.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(data);
        return apiService.getMyReplyMsgList(toJsonBody(requestEntity));
    }

    /**
     * 获取我的收到的评论
     *
     * @param offset
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Msg>>> getMyCommentMsgList(int offset, int size) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Raw offset here as well, as in getMyReplyMsgList.
        data.put("offset", offset);
        data.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(data);
        return apiService.getMyCommentMsgList(toJsonBody(requestEntity));
    }

    /**
     * 获取我的系統信息
     *
     * @param offset
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Msg>>> getMySystemMsgList(int offset, int size) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Raw offset again, unlike the page-based game lists.
        data.put("offset", offset);
        data.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(data);
        return apiService.getMySystemMsgList(toJsonBody(requestEntity));
    }

    /**
     * 获取游戏
     *
     * @param gameId
     * @param packageName
     */
    public retrofit2.Call<Ret<Game>> getGameByIdAndPackage(String gameId, String packageName) {
        // With null for gameSeoId and gameLan, TextUtils.isEmpty makes getGameById leave out both
        // keys, so only gameId and packageName are put.
        return getGameById(null, null, gameId, packageName);
    }

    /**
     * 获取游戏
     */
    public retrofit2.Call<Ret<Game>> getGameById(String gameSeoId, String gameLan, String gameId, String packageName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // gameLan and gameSeoId are optional: each key is added only when its value is neither
        // null nor empty.
        if (!TextUtils.isEmpty(gameLan)) {
            data.put("gameLan", gameLan);
        }
        if (!TextUtils.isEmpty(gameSeoId)) {
            data.put("gameSeoId", gameSeoId);
        }
        // gameId and packageName are put unconditionally, even when either is null.
        data.put("gameId", gameId);
        data.put("packageName", packageName);
        requestEntity.setRequestBody(data);
        return apiService.getGameById(toJsonBody(requestEntity));
    }

    /**
     * 获取评论
     *
     * @param commentId commentId
     */
    public retrofit2.Call<Ret<Comment>> getCommentById(long commentId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // commentId is a long, so Gson writes it as a JSON number.
        data.put("commentId", commentId);
        requestEntity.setRequestBody(data);
        return apiService.getCommentById(toJsonBody(requestEntity));
    }

    /**
     * 获取国家列表
     */
    public retrofit2.Call<Ret<RetData<Country>>> getCountryList() {
        // There is no setRequestBody call here, so the JSON carries the entity exactly as
        // getRequestEntity returns it.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        return apiService.getCountryList(toJsonBody(requestEntity));
    }

    /**
     * 获取期待游戏国家地区列表
     */
    public retrofit2.Call<Ret<RetData<Country>>> getExpectCountryList() {
        // Same bare entity as getCountryList, sent to the expected-games country endpoint.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        return apiService.getExpectCountryList(toJsonBody(requestEntity));
    }

    /**
     * 获取游戏列表
     */
    public retrofit2.Call<Ret<RetData<Game>>> getRankGameList(String regionCode, String tabCode, int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("regionCode", regionCode);
        map.put("tabCode", tabCode);
        // regionCode and tabCode pick the ranking; offset follows page × size, so page 3 with size
        // 15 gives 45.
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getRankGameList(toJsonBody(requestEntity));
    }

    /**
     * 获取游戏列表
     */
    public retrofit2.Call<Ret<RetData<JsonObject>>> getRankGameStrList(String regionCode, String tabCode) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("regionCode", regionCode);
        map.put("tabCode", tabCode);
        // A fixed window of the first 120 entries (offset 0, size 120), so this call has no
        // paging. Results come back as raw JsonObject values instead of Game.
        map.put("offset", 0);
        map.put("size", 120);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getRankGameStrList(toJsonBody(requestEntity));
    }

    /**
     * 获取配置信息
     * 由服务端确定
     */
    public retrofit2.Call<Ret<Map<String, String>>> getConfigMap() {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        // Returns a string-to-string map whose keys are chosen by the server; the request sends
        // just the bare entity.
        return apiService.getConfigMap(toJsonBody(requestEntity));
    }

    /**
     * 获取我收藏的游戏列表
     */
    public retrofit2.Call<Ret<RetData<Game>>> getCollectedGameList(int offset, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Raw offset, not a page number.
        map.put("offset", offset);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getCollectedGameList(toJsonBody(requestEntity));
    }

    /**
     * 删除消息message
     *
     * @param messageId
     */
    public retrofit2.Call<Ret> deleteMessage(long messageId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // messageId is a long and is written as a JSON number.
        map.put("messageId", messageId);
        requestEntity.setRequestBody(map);
        return apiService.deleteMessage(toJsonBody(requestEntity));
    }

    /**
     * 获取热词列表
     */
    public retrofit2.Call<Ret<RetData<HotWord>>> getHotWordList() {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        // Bare entity; the server needs no parameters for the hot word list.
        return apiService.getHotWordList(toJsonBody(requestEntity));
    }

    /**
     * 搜索游戏列表
     */
    public retrofit2.Call<Ret<RetData<Game>>> getSearchGameList(String key, int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // The search text goes under searchKey exactly as passed; this method does no trimming or
        // empty check.
        map.put("searchKey", key);
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getSearchGameList(toJsonBody(requestEntity));
    }

    /**
     * 用户分享该游戏
     *
     * @param gameId
     * @param packageName
     * @return
     */
    public retrofit2.Call<Ret> shareThisGame(String gameId, String packageName) {
        // Same gameId and packageName body as collectThisGame, sent to the share endpoint.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("gameId", gameId);
        data.put("packageName", packageName);
        requestEntity.setRequestBody(data);
        return apiService.shareThisGame(toJsonBody(requestEntity));
    }

    private static okhttp3.OkHttpClient httpClient;

    private okhttp3.RequestBody toPlainTextBody(String descriptionString) {
        // Wraps a string as a text/plain body for the multipart upload, so each field travels as
        // plain text rather than JSON.
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), descriptionString);
    }

    /**
     * 发送上传头像图片
     */
    public retrofit2.Call<Ret> uploadImage(String uid, String accessToken, File file) {
        Map data = new HashMap();
        // The uid: a third-party login imports its avatar before the profile (and any user name)
        // has arrived.
        data.put("uid", toPlainTextBody(uid));
        data.put("accessToken", toPlainTextBody(accessToken));
        // The quote characters in this part name add a filename to the part header, so the image
        // arrives as "<uid>.png" under the field uploadIcon.
        data.put("uploadIcon\";filename=\"" + uid + ".png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), file));
        return apiService.uploadImage(data);
    }

    /**
     * 文件下载（同步方法，在新的线程执行）
     *
     * @param fileUrl 文件地址
     * @return Call<okhttp3.ResponseBody>
     */
    public retrofit2.Call<okhttp3.ResponseBody> downloadFileWithDynamicUrlSync(String fileUrl) {
        // Hands the URL to APIService unchanged; nothing is fetched until the caller executes the
        // returned Call.
        return apiService.downloadFileWithDynamicUrlSync(fileUrl);
    }

    /**
     * 获取游戏玩家用户信息
     */
    public retrofit2.Call<Ret<GamerUser>> getGamerUserInfo() {
        // Bare entity; the user whose info comes back is not named in the body.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        return apiService.getGamerUserInfo(toJsonBody(requestEntity));
    }

    /**
     * 发送用户玩游戏结束
     *
     * @param gameId
     * @param stringParams
     * @return
     */
    public retrofit2.Call<Ret> gamerPlayOver(String gameId, String stringParams) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("gameId", gameId);
        // stringParams is a Java String, so Gson writes it as a quoted, escaped JSON string rather
        // than a nested object, even when it already holds JSON text.
        data.put("paramsBody", stringParams);
        requestEntity.setRequestBody(data);
        return apiService.gamerPlayOver(toJsonBody(requestEntity));
    }

    /**
     * 用户玩过的游戏列表
     * 区别于收藏和下载列表
     *
     * @param page
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getPlayedGameList(int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Page-based offset, unlike getCollectedGameList, which takes a raw offset.
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getPlayedGameList(toJsonBody(requestEntity));
    }

    /**
     * 获取期待游戏列表
     *
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getExpectGameList(String regionCode, int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // regionCode is sent along with the page × size offset.
        map.put("regionCode", regionCode);
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getExpectGameList(toJsonBody(requestEntity));
    }

    /**
     * 发送用户下载游戏信息
     *
     * @param gameId
     * @param packageName 安装包名
     * @return
     */
    public retrofit2.Call<Ret> gamerDownloaded(String gameId, String packageName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // gameId and packageName are sent as given.
        data.put("gameId", gameId);
        data.put("packageName", packageName);
        requestEntity.setRequestBody(data);
        return apiService.gamerDownloaded(toJsonBody(requestEntity));
    }

    /**
     * 发送用户下载订单游戏信息
     *
     * @param gameId
     * @param packageName 安装包名
     * @return
     */
    public retrofit2.Call<Ret> gamerDownloadedOrder(String gameId, String packageName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> data = new HashMap<Object, Object>();
        // Same body as gamerDownloaded; only the endpoint differs.
        data.put("gameId", gameId);
        data.put("packageName", packageName);
        requestEntity.setRequestBody(data);
        return apiService.gamerDownloadedOrder(toJsonBody(requestEntity));
    }

    public retrofit2.Call<Ret> sendInstallAppList(List<AppInfo> appInfoList) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        // The list itself becomes the request body, so Gson writes it as a JSON array of AppInfo
        // objects, and an empty list sends [].
        requestEntity.setRequestBody(appInfoList);
        return apiService.sendInstallAppList(toJsonBody(requestEntity));
    }

    /**
     * 获取下载列表
     *
     * @param page
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getDownloadedGameList(int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Page-based offset: page 0 starts at the first game.
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getDownloadedGameList(toJsonBody(requestEntity));
    }

    /**
     * 修改用户用户名
     *
     * @param nickName
     * @return
     */
    public retrofit2.Call<Ret> modifyNickName(String nickName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // The new name is sent exactly as given; this method does no length or empty check.
        map.put("nickName", nickName);
        requestEntity.setRequestBody(map);
        return apiService.modifyNickName(toJsonBody(requestEntity));
    }

    /**
     * 读取消息
     *
     * @param messageId
     * @return
     */
    public retrofit2.Call<Ret> readMessage(long messageId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Same messageId body as deleteMessage, sent to the read endpoint.
        map.put("messageId", messageId);
        requestEntity.setRequestBody(map);
        return apiService.readMessage(toJsonBody(requestEntity));
    }

    /**
     * 获取分类列表
     *
     * @param page
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Category>>> getCategoryList(int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Page-based offset, such as page 1 with size 30 giving 30.
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getCategoryList(toJsonBody(requestEntity));
    }

    /**
     * 获取分类游戏列表
     *
     * @param typeCode
     * @param typeName
     * @param page
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getCategoryGameList(String typeCode, String typeName, int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Both typeCode and typeName are sent alongside the page × size offset.
        map.put("typeCode", typeCode);
        map.put("typeName", typeName);
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getCategoryGameList(toJsonBody(requestEntity));
    }

    /**
     * 设置游戏上线提醒
     *
     * @param gameId
     * @param packageName
     * @return
     */
    public retrofit2.Call<Ret> addOnlineReminder(String gameId, String packageName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Reminders are keyed by gameId and packageName; cancelOnlineReminder sends the same pair.
        map.put("gameId", gameId);
        map.put("packageName", packageName);
        requestEntity.setRequestBody(map);
        return apiService.addOnlineReminder(toJsonBody(requestEntity));
    }

    /**
     * 删除游戏上线提醒
     *
     * @param gameId
     * @param packageName
     * @return
     */
    public retrofit2.Call<Ret> cancelOnlineReminder(String gameId, String packageName) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Same body as addOnlineReminder; only the endpoint differs.
        map.put("gameId", gameId);
        map.put("packageName", packageName);
        requestEntity.setRequestBody(map);
        return apiService.cancelOnlineReminder(toJsonBody(requestEntity));
    }

    private okhttp3.RequestBody toJsonBody(Object requestEntity) {
        // A Gson with default settings is created on each call. The text is produced immediately,
        // so the returned RequestBody holds a fixed UTF-8 JSON string.
        Gson gson = new Gson();
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestEntity));
    }

    /**
     * 获取提醒游戏列表
     *
     * @param offset
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getReminderedGameList(int offset, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Raw offset, like the message lists.
        map.put("offset", offset);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getReminderedGameList(toJsonBody(requestEntity));
    }

    /**
     * 获取未读信息
     */
    public retrofit2.Call<Ret<UnReadMsg>> getUnReadMsg() {
        // Bare entity; the unread message counts come back in UnReadMsg.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        return apiService.getUnReadMsg(toJsonBody(requestEntity));
    }

    /**
     * 获取用户行为信息
     *
     * @return
     */
    public retrofit2.Call<Ret<BehaviorInfo>> getBehaviorInfo() {
        // Bare entity, as with getUnReadMsg.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        return apiService.getBehaviorInfo(toJsonBody(requestEntity));
    }

    /**
     * 获取vpn国家列表
     *
     * @return
     */
    public retrofit2.Call<Ret<RetData<Country>>> getVpnCountryList() {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        // Bare entity, as with the other country lists.
        return apiService.getVpnCountryList(toJsonBody(requestEntity));
    }

    /**
     * 获取预约游戏列表
     *
     * @param page
     * @param size
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getReserveGameList(int page, int size) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Page-based offset, such as page 2 with size 10 giving 20.
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getReserveGameList(toJsonBody(requestEntity));
    }

    /**
     * 获取广告列表
     *
     * @return
     */
    public retrofit2.Call<Ret<RetData<AdBanner>>> getAdList() {
        // Bare entity; the banner list comes back in RetData.
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        return apiService.getAdList(toJsonBody(requestEntity));
    }

    /**
     * 邮箱预约游戏
     */
    public retrofit2.Call<Ret> submitEmailReserveGame(String gameId, String email, String queryString) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // queryString is forwarded untouched next to the email and game id.
        map.put("email", email);
        map.put("gameId", gameId);
        map.put("queryString", queryString);
        requestEntity.setRequestBody(map);
        return apiService.submitEmailReserveGame(toJsonBody(requestEntity));
    }

    /**
     * 手机预约游戏
     */
    public retrofit2.Call<Ret> submitPhoneReserveGame(String gameId, String phone, String code, String queryString) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // phone, code, gameId and queryString are all sent exactly as given.
        map.put("phone", phone);
        map.put("code", code);
        map.put("gameId", gameId);
        map.put("queryString", queryString);
        requestEntity.setRequestBody(map);
        return apiService.submitPhoneReserveGame(toJsonBody(requestEntity));
    }

    /**
     * 获取我的预约游戏
     *
     * @param offset
     * @param size
     * @param type
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getMyReservedGameList(int offset, int size, int type) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("offset", offset);
        map.put("size", size);
        // type is passed straight through as an int; offset is a raw item index, not a page.
        map.put("type", type);
        requestEntity.setRequestBody(map);
        return apiService.getMyReservedGameList(toJsonBody(requestEntity));
    }

    /**
     * 修改预约邮箱
     *
     * @param email
     * @return
     */
    public retrofit2.Call<Ret> modifyReserveEmail(String email) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("email", email);
        requestEntity.setRequestBody(map);
        return apiService.modifyReserveEmail(toJsonBody(requestEntity));
    }

    /**
     * 提交反馈
     *
     * @param faqContent
     * @param faqEmail
     * @return
     */
    public retrofit2.Call<Ret> submitFeedback(String faqContent, String faqEmail) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Content and email are sent exactly as given; this method checks neither.
        map.put("faqContent", faqContent);
        map.put("faqEmail", faqEmail);
        requestEntity.setRequestBody(map);
        return apiService.submitFeedback(toJsonBody(requestEntity));
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    public retrofit2.Call<Ret> getVerificationCode(String phone) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Only the phone number goes in the body.
        map.put("phone", phone);
        requestEntity.setRequestBody(map);
        return apiService.getVerificationCode(toJsonBody(requestEntity));
    }

    /**
     * 获取更新预约手机验证码
     *
     * @param phone
     * @return
     */
    public retrofit2.Call<Ret> getUpdateVerificationCode(String phone) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Same body as getVerificationCode; only the endpoint separates the two requests.
        map.put("phone", phone);
        requestEntity.setRequestBody(map);
        return apiService.getUpdateVerificationCode(toJsonBody(requestEntity));
    }

    /**
     * 修改预约手机
     *
     * @param phone
     * @param code
     * @return
     */
    public retrofit2.Call<Ret> modifyReservePhone(String phone, String code) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // The new phone and its code are sent together in one body.
        map.put("phone", phone);
        map.put("code", code);
        requestEntity.setRequestBody(map);
        return apiService.modifyReservePhone(toJsonBody(requestEntity));
    }

    /**
     * 获取游戏视频列表
     *
     * @param offset
     * @param size
     * @param gameId
     * @return
     */
    public retrofit2.Call<Ret<RetData<GameVideo>>> getGameVideoList(int offset, int size, String gameId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Raw offset; gameId limits the videos to one game.
        map.put("offset", offset);
        map.put("size", size);
        map.put("gameId", gameId);
        requestEntity.setRequestBody(map);
        return apiService.getGameVideoList(toJsonBody(requestEntity));
    }

    /**
     * 获取游戏资讯列表
     *
     * @param offset
     * @param size
     * @param gameId
     * @return
     */
    public retrofit2.Call<Ret<RetData<GameNews>>> getGameNewsList(int offset, int size, String gameId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Same raw offset and gameId body as getGameVideoList.
        map.put("offset", offset);
        map.put("size", size);
        map.put("gameId", gameId);
        requestEntity.setRequestBody(map);
        return apiService.getGameNewsList(toJsonBody(requestEntity));
    }

    /**
     * 喜欢视频
     *
     * @param videoId
     * @return
     */
    public retrofit2.Call<Ret> likeVideo(long videoId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // videoId is a long, written as a JSON number.
        map.put("videoId", videoId);
        requestEntity.setRequestBody(map);
        return apiService.likeVideo(toJsonBody(requestEntity));
    }

    /**
     * 取消喜欢视频
     *
     * @param videoId
     * @return
     */
    public retrofit2.Call<Ret> dislikeVideo(long videoId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Same videoId body as likeVideo; only the endpoint differs.
        map.put("videoId", videoId);
        requestEntity.setRequestBody(map);
        return apiService.dislikeVideo(toJsonBody(requestEntity));
    }

    /**
     * 视频分享
     *
     * @param videoId
     * @return
     */
    public retrofit2.Call<Ret> videoShare(long videoId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Same videoId body again, sent to the share endpoint.
        map.put("videoId", videoId);
        requestEntity.setRequestBody(map);
        return apiService.videoShare(toJsonBody(requestEntity));
    }

    /**
     * 游戏资讯分享
     *
     * @param newsId
     * @return
     */
    public retrofit2.Call<Ret> newsShare(long newsId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Keyed by newsId instead of videoId.
        map.put("newsId", newsId);
        requestEntity.setRequestBody(map);
        return apiService.newsShare(toJsonBody(requestEntity));
    }

    /**
     * 观看视频
     *
     * @param videoId
     * @return
     */
    public retrofit2.Call<Ret> watchVideo(long videoId) {
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        Map<Object, Object> map = new HashMap<Object, Object>();
        // Same videoId body as the like and share calls.
        map.put("videoId", videoId);
        requestEntity.setRequestBody(map);
        return apiService.watchVideo(toJsonBody(requestEntity));
    }

    /**
     * 获取其它游戏列表
     *
     * @param page
     * @param size
     * @param gameId
     * @return
     */
    public retrofit2.Call<Ret<RetData<Game>>> getOtherGameList(int page, int size, String gameId) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // gameId is sent with a page × size offset, so page 0 with size 6 gives offset 0.
        map.put("gameId", gameId);
        map.put("offset", page * size);
        map.put("size", size);
        RequestEntity requestEntity = GamesApplication.getInstance().getRequestEntity();
        requestEntity.setRequestBody(map);
        return apiService.getOtherGameList(toJsonBody(requestEntity));
    }
}
