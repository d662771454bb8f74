/*
 * Retrofit turns this interface into the client. Each method returns a Call that does nothing
 * until the caller executes or enqueues it. Most methods take one ready-made RequestBody and
 * differ only in path and reply type: lists arrive as Ret<RetData<T>>, single objects as Ret<T>,
 * and calls that only report an outcome as raw Ret. Three calls differ in shape. getWXUserMessage
 * posts a form and uploadImage posts multipart parts. downloadFileWithDynamicUrlSync is a streamed
 * GET whose ResponseBody is read from the network as the caller consumes it, so the caller must
 * read and close it.
 */
package com.telribex.gamers.api;

import com.google.gson.JsonObject;
import com.telribex.gamers.model.AdBanner;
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
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.model.UnReadMsg;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The game API (base URL AppConfig.BASE_URL), one method per ApiClient wrapper. Every JSON call
 * posts to "api/&lt;methodName&gt;" the JSON of the shared RequestEntity that the wrapper built
 * ({"deviceEntity":..,"userEntity":..,"requestBody":..}) and gets a Ret envelope back.
 */
public interface APIService {

    /**
     * The form fields code, appid and locale are URL-encoded. The reply is a raw JsonObject, not a
     * Ret, so the caller reads its fields directly.
     */
    @FormUrlEncoded
    @POST("api/getWXUserMessage")
    Call<JsonObject> getWXUserMessage(@Field("code") String code, @Field("appid") String appid, @Field("locale") String locale);

    /**
     * Comments come back as Comment rows inside RetData.
     */
    @POST("api/getCommentList")
    Call<Ret<RetData<Comment>>> getCommentList(@Body RequestBody body);

    @POST("api/getReplyList")
    Call<Ret<RetData<Comment>>> getReplyList(@Body RequestBody body);

    /**
     * Raw Ret: Retrofit parses the envelope without a data type.
     */
    @POST("api/submitComment")
    Call<Ret> submitComment(@Body RequestBody body);

    @POST("api/submitReply")
    Call<Ret> submitReply(@Body RequestBody body);

    @POST("api/getSingleGameCommentById")
    Call<Ret<Comment>> getSingleGameCommentById(@Body RequestBody body);

    /**
     * Like getWXUserMessage, this replies with a raw JsonObject instead of a Ret.
     */
    @POST("api/checkNewVersion")
    Call<JsonObject> checkNewVersion(@Body RequestBody body);

    @POST("api/getTryGameList")
    Call<Ret<RetData<Game>>> getTryGameList(@Body RequestBody body);

    /**
     * Reply and comment votes each have an agree and a disagree endpoint, and all four answer with
     * a raw Ret.
     */
    @POST("api/agreeThisReply")
    Call<Ret> agreeThisReply(@Body RequestBody body);

    @POST("api/disagreeThisReply")
    Call<Ret> disagreeThisReply(@Body RequestBody body);

    @POST("api/agreeThisComment")
    Call<Ret> agreeThisComment(@Body RequestBody body);

    @POST("api/disagreeThisComment")
    Call<Ret> disagreeThisComment(@Body RequestBody body);

    /**
     * Collecting and discollecting a game use separate paths; neither returns the game.
     */
    @POST("api/collectThisGame")
    Call<Ret> collectThisGame(@Body RequestBody body);

    @POST("api/discollectThisGame")
    Call<Ret> discollectThisGame(@Body RequestBody body);

    @POST("api/getMyReplyMsgList")
    Call<Ret<RetData<Msg>>> getMyReplyMsgList(@Body RequestBody body);

    @POST("api/getMyCommentMsgList")
    Call<Ret<RetData<Msg>>> getMyCommentMsgList(@Body RequestBody body);

    @POST("api/getMySystemMsgList")
    Call<Ret<RetData<Msg>>> getMySystemMsgList(@Body RequestBody body);

    /**
     * A single Game in the envelope, without RetData.
     */
    @POST("api/getGameById")
    Call<Ret<Game>> getGameById(@Body RequestBody body);

    @POST("api/getCommentById")
    Call<Ret<Comment>> getCommentById(@Body RequestBody body);

    @POST("api/getCountryList")
    Call<Ret<RetData<Country>>> getCountryList(@Body RequestBody body);

    /**
     * A separate list from getCountryList and getVpnCountryList; all three return Country rows.
     */
    @POST("api/getExpectCountryList")
    Call<Ret<RetData<Country>>> getExpectCountryList(@Body RequestBody body);

    @POST("api/getRankGameList")
    Call<Ret<RetData<Game>>> getRankGameList(@Body RequestBody body);

    /**
     * Each row arrives as an untyped JsonObject, unlike the Game rows of getRankGameList.
     */
    @POST("api/getRankGameStrList")
    Call<Ret<RetData<JsonObject>>> getRankGameStrList(@Body RequestBody body);

    /**
     * Configuration comes back as a flat map of String keys to String values.
     */
    @POST("api/getConfigMap")
    Call<Ret<Map<String, String>>> getConfigMap(@Body RequestBody body);

    @POST("api/getCollectedGameList")
    Call<Ret<RetData<Game>>> getCollectedGameList(@Body RequestBody body);

    @POST("api/deleteMessage")
    Call<Ret> deleteMessage(@Body RequestBody body);

    @POST("api/getHotWordList")
    Call<Ret<RetData<HotWord>>> getHotWordList(@Body RequestBody body);

    @POST("api/getSearchGameList")
    Call<Ret<RetData<Game>>> getSearchGameList(@Body RequestBody body);

    @POST("api/shareThisGame")
    Call<Ret> shareThisGame(@Body RequestBody body);

    /**
     * Each PartMap key becomes a part name, and each RequestBody carries its own content type.
     * ApiClient.uploadImage, called with a uid, an access token and a file, is the wrapper for
     * this call.
     */
    @Multipart
    @POST("api/uploadImage")
    Call<Ret> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * Fetches any absolute URL as it is (a social avatar); it is not a path of the API server.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * One GamerUser in the envelope.
     */
    @POST("api/getGamerUserInfo")
    Call<Ret<GamerUser>> getGamerUserInfo(@Body RequestBody body);

    @POST("api/gamerPlayOver")
    Call<Ret> gamerPlayOver(@Body RequestBody body);

    @POST("api/getPlayedGameList")
    Call<Ret<RetData<Game>>> getPlayedGameList(@Body RequestBody body);

    @POST("api/getExpectGameList")
    Call<Ret<RetData<Game>>> getExpectGameList(@Body RequestBody body);

    @POST("api/gamerDownloaded")
    Call<Ret> gamerDownloaded(@Body RequestBody body);

    @POST("api/gamerDownloadedOrder")
    Call<Ret> gamerDownloadedOrder(@Body RequestBody body);

    /**
     * The list travels in the JSON body like every other call, and the reply is a raw Ret.
     */
    @POST("api/sendInstallAppList")
    Call<Ret> sendInstallAppList(@Body RequestBody body);

    @POST("api/getDownloadedGameList")
    Call<Ret<RetData<Game>>> getDownloadedGameList(@Body RequestBody body);

    @POST("api/modifyNickName")
    Call<Ret> modifyNickName(@Body RequestBody body);

    @POST("api/readMessage")
    Call<Ret> readMessage(@Body RequestBody body);

    @POST("api/getCategoryList")
    Call<Ret<RetData<Category>>> getCategoryList(@Body RequestBody body);

    @POST("api/getCategoryGameList")
    Call<Ret<RetData<Game>>> getCategoryGameList(@Body RequestBody body);

    @POST("api/addOnlineReminder")
    Call<Ret> addOnlineReminder(@Body RequestBody body);

    @POST("api/cancelOnlineReminder")
    Call<Ret> cancelOnlineReminder(@Body RequestBody body);

    @POST("api/getReminderedGameList")
    Call<Ret<RetData<Game>>> getReminderedGameList(@Body RequestBody body);

    /**
     * A single UnReadMsg in the envelope.
     */
    @POST("api/getUnReadMsg")
    Call<Ret<UnReadMsg>> getUnReadMsg(@Body RequestBody body);

    @POST("api/getBehaviorInfo")
    Call<Ret<BehaviorInfo>> getBehaviorInfo(@Body RequestBody body);

    @POST("api/getVpnCountryList")
    Call<Ret<RetData<Country>>> getVpnCountryList(@Body RequestBody body);

    @POST("api/getReserveGameList")
    Call<Ret<RetData<Game>>> getReserveGameList(@Body RequestBody body);

    /**
     * Banners come back as AdBanner rows, whose name and link ThirdPartyTracker.trackBannerClick
     * reports.
     */
    @POST("api/getAdList")
    Call<Ret<RetData<AdBanner>>> getAdList(@Body RequestBody body);

    /**
     * Email and phone reservations use separate paths, each with a raw Ret reply.
     */
    @POST("api/submitEmailReserveGame")
    Call<Ret> submitEmailReserveGame(@Body RequestBody body);

    @POST("api/submitPhoneReserveGame")
    Call<Ret> submitPhoneReserveGame(@Body RequestBody body);

    @POST("api/getMyReservedGameList")
    Call<Ret<RetData<Game>>> getMyReservedGameList(@Body RequestBody body);

    @POST("api/modifyReserveEmail")
    Call<Ret> modifyReserveEmail(@Body RequestBody body);

    @POST("api/submitFeedback")
    Call<Ret> submitFeedback(@Body RequestBody body);

    @POST("api/getVerificationCode")
    Call<Ret> getVerificationCode(@Body RequestBody body);

    @POST("api/getUpdateVerificationCode")
    Call<Ret> getUpdateVerificationCode(@Body RequestBody body);

    @POST("api/modifyReservePhone")
    Call<Ret> modifyReservePhone(@Body RequestBody body);

    @POST("api/getGameVideoList")
    Call<Ret<RetData<GameVideo>>> getGameVideoList(@Body RequestBody body);

    @POST("api/getGameNewsList")
    Call<Ret<RetData<GameNews>>> getGameNewsList(@Body RequestBody body);

    @POST("api/likeVideo")
    Call<Ret> likeVideo(@Body RequestBody body);

    @POST("api/dislikeVideo")
    Call<Ret> dislikeVideo(@Body RequestBody body);

    /**
     * ShareVideoActivity.loadVideoDetail reaches this call through ApiClient.videoShare.
     */
    @POST("api/videoShare")
    Call<Ret> videoShare(@Body RequestBody body);

    @POST("api/newsShare")
    Call<Ret> newsShare(@Body RequestBody body);

    @POST("api/watchVideo")
    Call<Ret> watchVideo(@Body RequestBody body);

    /**
     * Like the other game lists, this returns Game rows in RetData.
     */
    @POST("api/getOtherGameList")
    Call<Ret<RetData<Game>>> getOtherGameList(@Body RequestBody body);
}
