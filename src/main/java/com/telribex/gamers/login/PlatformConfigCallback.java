/*
 * Applies the third-party platform keys fetched by LoginManager.requestPlatformConfig. The reply
 * must contain a wechat object: its thirdAppId and thirdAppSecret are trimmed, stored in AppConfig
 * and handed to PlatformConfig.setWeixin. An optional qq object is applied the same way through
 * setQQZone. The listener gets RESULT_OK with "success" once both are applied, or onFailure for a
 * missing body, a missing wechat object or any exception while reading the fields.
 */
package com.telribex.gamers.login;

import com.telribex.gamers.config.AppConfig;
import com.google.gson.JsonObject;
import com.umeng.socialize.PlatformConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 第三方平台配置请求的Callback
 */
final class PlatformConfigCallback implements Callback<JsonObject> {
    final InitErrorListener callback;

    PlatformConfigCallback(InitErrorListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response == null || response.body() == null) {
            callback.onFailure();
            return;
        }
        JsonObject obj = response.body();
        if (obj != null) {
            if (obj.getAsJsonObject("wechat") != null) {
                // A missing thirdAppId or thirdAppSecret throws inside the try, so the listener
                // gets onFailure and no success, while any WeChat values already written stay in
                // AppConfig.
                try {
                    JsonObject wechat = obj.getAsJsonObject("wechat");
                    if (wechat != null) {
                        AppConfig.WECHAT_APP_ID = wechat.get("thirdAppId")
                                .getAsString().trim();
                        AppConfig.WECHAT_APP_SECRET = wechat.get("thirdAppSecret")
                                .getAsString().trim();
                        PlatformConfig.setWeixin(AppConfig.WECHAT_APP_ID, AppConfig.WECHAT_APP_SECRET);
                    }
                    JsonObject qq = obj.getAsJsonObject("qq");
                    if (qq != null) {
                        AppConfig.QQ_APP_ID = qq.get("thirdAppId")
                                .getAsString().trim();
                        AppConfig.QQ_APP_SECRET = qq.get("thirdAppSecret")
                                .getAsString().trim();
                        PlatformConfig.setQQZone(AppConfig.QQ_APP_ID, AppConfig.QQ_APP_SECRET);
                    }
                } catch (Exception e) {
                    callback.onFailure();
                    return;
                }
                callback.onError(LoginCodes.RESULT_OK, "success");
            } else {
                callback.onFailure();
            }
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        callback.onFailure();
    }
}
