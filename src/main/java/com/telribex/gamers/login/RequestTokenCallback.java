/*
 * Completes the first step of LoginManager.login: it takes request_token from the reply and
 * re-enters LoginManager.dispatchLogin with the saved login type, listener and params. A reply
 * with message_id and message_content goes to the listener as onError. A body with neither, or a
 * transport failure, becomes onFailure.
 */
package com.telribex.gamers.login;

import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.UserSession;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求request_token的Callback
 */
final class RequestTokenCallback implements Callback<JsonObject> {
    final int requestType;
    final InitErrorListener callback;
    /**
     * These are the params given to login, replayed unchanged for every type except
     * TYPE_PLATFORM_CONFIG.
     */
    final String[] arguments;

    RequestTokenCallback(int requestType, InitErrorListener callback, String[] arguments) {
        this.requestType = requestType;
        this.callback = callback;
        this.arguments = arguments;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject result = response.body();
        if (result != null && result.get("request_token") != null) {
            String requestToken = result.get("request_token").getAsString();
            // For TYPE_PLATFORM_CONFIG the token becomes the only param and is not saved in the
            // session. Other types store it on the session user, creating one if needed, and keep
            // their own params.
            if (requestType != LoginManager.TYPE_PLATFORM_CONFIG) {
                GamerUser user = UserSession.getUser();
                if (user == null) {
                    user = new GamerUser();
                    UserSession.setUser(user);
                }
                user.setRequestToken(requestToken);
                // The token is stored before dispatching because the login helpers read it back
                // from UserSession; without it they would call login again and fetch another
                // token.
                LoginManager.dispatchLogin(requestType, callback, arguments);
            } else {
                LoginManager.dispatchLogin(
                        requestType,
                        callback,
                        new String[]{requestToken});
            }
        } else if (result != null
                && result.get("message_id") != null
                && result.get("message_content") != null) {
            int messageId = result.get("message_id").getAsInt();
            String messageContent = result.get("message_content").getAsString();
            callback.onError(messageId, messageContent);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        callback.onFailure();
    }
}
