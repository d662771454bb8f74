/*
 * Handles the reply to a Facebook, Google, WeChat or Twitter login. A body with access_token and
 * uid fills the session user and the persisted UserEntity with the uid and both tokens, creating
 * either one if absent. It then reports the outcome to the listener, fetches the profile and posts
 * LoginEvent(true). Any other body, including one carrying an error message, and any transport
 * failure end in onFailure with no retry.
 */
package com.telribex.gamers.login;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.R;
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
 * 第三方账号登录的Callback
 */
final class ThirdPartyLoginCallback implements Callback<JsonObject> {
    /**
     * Used for the Facebook, Google, WeChat and Twitter types.
     */
    final String requestToken;
    final InitErrorListener callback;

    ThirdPartyLoginCallback(String requestToken, InitErrorListener callback) {
        this.requestToken = requestToken;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject result = response.body();
        if (result != null
                && result.get("access_token") != null
                && result.get("uid") != null) {
            String accessToken = result.get("access_token").getAsString();
            String uid = result.get("uid").getAsString();
            // isNewUser is read without a null check, so a successful reply is expected to carry
            // it; 1 marks a new account and any other value an existing one.
            int isNewUser = result.get("isNewUser").getAsInt();
            GamerUser user = UserSession.getUser();
            if (user == null) {
                user = new GamerUser();
                UserSession.setUser(user);
            }
            user.setUid(uid);
            user.setRequestToken(requestToken);
            user.setAccessToken(accessToken);
            // 新用户时以结果码 1 回传 uid
            if (isNewUser == 1) {
                // The session user already holds the new tokens here, and the entity update,
                // profile fetch and LoginEvent follow in both cases.
                callback.onError(1, uid);
            } else {
                callback.onError(LoginCodes.RESULT_OK,
                        GamesApplication.getInstance().getResources().getString(R.string.login_success));
            }
            UserEntity userEntity = GamesApplication.getInstance()
                    .getDaoSession().getUserEntity();
            if (userEntity == null) {
                userEntity = new UserEntity();
                GamesApplication.getInstance().getDaoSession().setUserEntity(userEntity);
            }
            userEntity.setUid(uid);
            userEntity.setAccessToken(accessToken);
            userEntity.setRequestToken(requestToken);
            // With a null listener, the profile reply updates state but cannot trigger a fallback
            // login.
            LoginManager.fetchUserProfile(null);
            EventBus.getDefault().post(new LoginEvent(true));
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        callback.onFailure();
    }
}
