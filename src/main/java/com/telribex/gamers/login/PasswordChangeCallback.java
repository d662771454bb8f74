/*
 * Reports the result of a password change request. Any reply body with an errNum field goes to the
 * listener as errNum and errMsg, with 0 meaning success. A null body, a body without errNum, or a
 * transport failure becomes onFailure.
 */
package com.telribex.gamers.login;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码请求的Callback
 */
final class PasswordChangeCallback implements Callback<JsonObject> {
    final InitErrorListener callback;

    PasswordChangeCallback(InitErrorListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject result = response.body();
        if (result != null && result.get("errNum") != null) {
            int errNum = result.get("errNum").getAsInt();
            String errMsg = result.get("errMsg").getAsString();
            callback.onError(errNum, errMsg);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        callback.onFailure();
    }
}
