/*
 * Declares the passport endpoints as a Retrofit interface. Retrofit generates the implementation
 * at run time, and each method only builds a Call; nothing is sent until execute or enqueue runs
 * it, and a given Call can run only once. Each path has no leading slash, so it is resolved under
 * the base URL's own path, which is why that URL must end with '/'. Every method takes appInfo and
 * tag as its last two fields.
 */
package com.telribex.gamers.api;

import com.google.gson.JsonObject;
import com.telribex.gamers.model.GamerUser;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The passport (account) API (base URL AppConfig.PASSPORT_BASE_URL), called only from
 * AccountApiClient. Every method posts a form to "passport/&lt;methodName&gt;" whose fields are named
 * after the arguments; the answers are read as raw JSON.
 */
public interface PassPortAPIService {

    /**
     * Fields passed as null are left out of the form body. Both content and phone are sent.
     */
    @FormUrlEncoded
    @POST("passport/login")
    Call<JsonObject> login(@Field("content") String content, @Field("password") String password,
                           @Field("phone") String phone, @Field("appInfo") String appInfo, @Field("tag") String tag);

    /**
     * appKey travels in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("passport/getRequestToken")
    Call<JsonObject> getRequestToken(@Field("tokenType") String tokenType, @Field("appId") String appId,
                                     @Field("appKey") String appKey, @Field("scope") String scope,
                                     @Field("appInfo") String appInfo, @Field("tag") String tag);

    /**
     * autoLogin is a primitive boolean, so it is never omitted; it is sent as the text "true" or
     * "false".
     */
    @FormUrlEncoded
    @POST("passport/register")
    Call<JsonObject> register(@Field("type") String type, @Field("content") String content,
                              @Field("password") String password, @Field("phone") String phone,
                              @Field("appInfo") String appInfo, @Field("autoLogin") boolean autoLogin,
                              @Field("tag") String tag);

    /**
     * Unlike the other methods, this answer is converted into a GamerUser by the configured
     * converter instead of a JsonObject.
     */
    @FormUrlEncoded
    @POST("passport/getUserMessage")
    Call<GamerUser> getUserMessage(@Field("token") String token, @Field("code") String code,
                                   @Field("appInfo") String appInfo, @Field("tag") String tag);

    /**
     * password, newPassword and code all go in one form; any of them passed as null are dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("passport/modifyPasswd")
    Call<JsonObject> modifyPasswd(@Field("content") String content, @Field("action") String action,
                                  @Field("newPassword") String newPassword, @Field("password") String password,
                                  @Field("code") String code, @Field("type") String type,
                                  @Field("appInfo") String appInfo, @Field("tag") String tag);

    @FormUrlEncoded
    @POST("passport/validation")
    Call<JsonObject> validation(@Field("content") String content, @Field("authCode") String authCode,
                                @Field("appId") String appId, @Field("appInfo") String appInfo,
                                @Field("tag") String tag);

    /**
     * state is a primitive int, so it is always sent, as decimal text. The path must match the
     * server's spelling exactly.
     */
    @FormUrlEncoded
    @POST("passport/thirdAccoutLogin")
    Call<JsonObject> thirdAccoutLogin(@Field("authCode") String authCode, @Field("state") int state,
                                      @Field("nickName") String nickName, @Field("headImage") String headImage,
                                      @Field("deviceId") String deviceId, @Field("appId") String appId,
                                      @Field("appInfo") String appInfo, @Field("tag") String tag);

    /**
     * This request returns raw JSON; nothing in this interface reads it.
     */
    @FormUrlEncoded
    @POST("passport/getThirdAccoutConfig")
    Call<JsonObject> getThirdAccoutConfig(@Field("type") String type, @Field("appId") String appId,
                                          @Field("appInfo") String appInfo, @Field("tag") String tag);
}
