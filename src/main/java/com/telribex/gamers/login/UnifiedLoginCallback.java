/*
 * Handles the reply to an account login sent through the register endpoint by
 * LoginManager.loginByUnifiedAccount, and the body's errNum decides the path. RESULT_OK reads uid
 * and access_token from transdata and stores them, with the request token, in the session user and
 * the persisted UserEntity. It then reports errNum and errMsg, fetches the profile and posts
 * LoginEvent(true). CODE_TOKEN_INVALID clears the request token and calls login with TYPE_ACCOUNT
 * and the kept credentials, so a fresh token is fetched before resending. Other codes go to the
 * listener. A body without errNum, a transport failure or any exception while parsing ends in
 * onFailure.
 */
package com.telribex.gamers.login;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.UserEntity;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.util.UserSession;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统一账号系统登录的Callback，处理结果
 */
final class UnifiedLoginCallback implements Callback<JsonObject> {
    final String requestToken;
    final InitErrorListener callback;
    final String account;
    /**
     * Account and password are kept only for the token-invalid retry.
     */
    final String password;

    UnifiedLoginCallback(String requestToken,
            InitErrorListener callback, String account, String password) {
        this.requestToken = requestToken;
        this.callback = callback;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject results = response.body();
        try {
            if (results != null && results.get("errNum") != null) {
                int errNum = results.get("errNum").getAsInt();
                String errMsg = results.get("errMsg").getAsString();
                switch (errNum) {
                    case LoginCodes.RESULT_OK:
                        JsonObject transData = results
                                .getAsJsonObject("transdata");
                        String uid = transData.get("uid").getAsString();
                        // The values of expires and refresh_token are dropped, but reading them
                        // still makes both fields required: if either is missing, the exception is
                        // caught and the listener gets onFailure instead of a login.
                        transData.get("expires").getAsInt();
                        transData.get("refresh_token").getAsString();
                        String access_token = transData.get("access_token").getAsString();
                        GamerUser user = UserSession.getUser();
                        if (user == null) {
                            user = new GamerUser();
                            UserSession.setUser(user);
                        }
                        user.setUid(uid);
                        user.setAccessToken(access_token);
                        user.setRequestToken(requestToken);
                        callback.onError(errNum,errMsg);
                        UserEntity userEntity = GamesApplication.getInstance()
                                .getDaoSession().getUserEntity();
                        if (userEntity == null) {
                            userEntity = new UserEntity();
                            GamesApplication.getInstance().getDaoSession().setUserEntity(userEntity);
                        }
                        userEntity.setUid(uid);
                        userEntity.setAccessToken(access_token);
                        userEntity.setRequestToken(requestToken);
                        LoginManager.fetchUserProfile(null);
                        EventBus.getDefault().post(new LoginEvent(true));
                        break;
                    case LoginCodes.CODE_TOKEN_INVALID:
                        UserSession.getUser().setRequestToken(null);
                        LoginManager.login(LoginManager.TYPE_ACCOUNT, callback, account, password);
                        break;
                    default:
                        callback.onError(errNum, errMsg);
                }
            } else {
                callback.onFailure();
            }
        } catch (Exception e) {
            // The try covers the whole branch, including a missing transdata object or errMsg
            // field, so malformed replies reach the listener as onFailure.
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        callback.onFailure();
    }
}
