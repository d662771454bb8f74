/*
 * Handles the reply to a stored account and password login sent by LoginManager.loginByAccount. A
 * reply carrying access_token and uid signs the user in: the session GamerUser and the persisted
 * UserEntity, each created if absent, receive the uid and both tokens, the listener gets
 * RESULT_OK, the profile is fetched and LoginEvent(true) is posted. A reply with message_id
 * CODE_TOKEN_INVALID clears the session's request token and calls LoginManager.login again, so a
 * new token is fetched before the same credentials are resent. Other message ids go to the
 * listener, and anything else ends in onFailure.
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
 * 账号登录的Callback，token 无效时重取token
 */
final class AccountLoginCallback implements Callback<JsonObject> {
    /**
     * The request token used for this login, saved next to the new access token so later calls
     * reuse it.
     */
    final String requestToken;
    final InitErrorListener callback;
    /**
     * Account and password are kept only so a token-invalid reply can resend them.
     */
    final String account;
    final String password;

    AccountLoginCallback(String requestToken, InitErrorListener callback,
            String account, String password) {
        this.requestToken = requestToken;
        this.callback = callback;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject result = response.body();
        if (result != null
                && result.get("access_token") != null
                && result.get("uid") != null) {
            String accessToken = result.get("access_token").getAsString();
            String uid = result.get("uid").getAsString();
            GamerUser user = UserSession.getUser();
            if (user == null) {
                user = new GamerUser();
                UserSession.setUser(user);
            }
            user.setUid(uid);
            user.setRequestToken(requestToken);
            user.setAccessToken(accessToken);
            callback.onError(LoginCodes.RESULT_OK, "登录成功！");
            UserEntity userEntity = GamesApplication.getInstance()
                    .getDaoSession().getUserEntity();
            if (userEntity == null) {
                userEntity = new UserEntity();
                GamesApplication.getInstance().getDaoSession().setUserEntity(userEntity);
            }
            userEntity.setUid(uid);
            userEntity.setAccessToken(accessToken);
            userEntity.setRequestToken(requestToken);
            // Passing null means a failed profile fetch neither notifies the listener nor starts a
            // fallback login.
            LoginManager.fetchUserProfile(null);
            EventBus.getDefault().post(new LoginEvent(true));
        } else if (result != null
                && result.get("message_id") != null
                && result.get("message_content") != null) {
            int messageId = result.get("message_id").getAsInt();
            String messageContent = result.get("message_content").getAsString();
            switch (messageId) {
                case LoginCodes.CODE_TOKEN_INVALID:
                    if(UserSession.getUser()!=null)
                        UserSession.getUser().setRequestToken(null);
                    LoginManager.login(LoginManager.TYPE_PASSWORD, callback, account, password);
                    break;
                default:
                    callback.onError(messageId, messageContent);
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
