/*
 * Applies the reply to the profile request made by LoginManager.fetchUserProfile. When errNo is 0,
 * the returned GamerUser is merged into the existing session user, and the merged values are
 * copied to the persisted UserEntity. The user's JSON is then saved under CURRENT_USER, a push
 * alias and an analytics login are registered with the uid, and InitUserEvent(true) is posted
 * before the listener gets RESULT_OK. Any other body retries with a password login from the
 * account in LoginStore, but only when a listener was given; login callbacks pass null, so for
 * them a failed fetch changes nothing.
 */
package com.telribex.gamers.login;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.UserEntity;
import com.telribex.gamers.event.InitUserEvent;
import com.telribex.gamers.util.LoginStore;
import com.telribex.gamers.util.PreferenceHelper;
import com.telribex.gamers.util.UserSession;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取用户信息的Callback
 */
final class UserProfileCallback implements Callback<Ret<GamerUser>> {
    final InitErrorListener callback;

    UserProfileCallback(InitErrorListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Ret<GamerUser>> call, Response<Ret<GamerUser>> response) {
        if (response.body() != null && response.body().getErrNo() == 0) {
            GamerUser user = response.body().getRetData();
            GamerUser u = UserSession.getUser();
            // The profile never creates a session user. With no session user or no data, the
            // method returns and the listener is not called at all.
            if (u == null || user == null) {
                return;
            }
            u.setAccountType(user.getAccountType());
            u.setUid(user.getUid());
            u.setUserName(user.getUserName());
            u.setPhone(user.getPhone());
            u.setEmail(user.getEmail());
            u.setNickName(user.getNickName());
            // The avatar URL is not taken from the reply; it is built as USER_ICON_BASE_URL
            // followed by the uid just copied in.
            u.setHeadUrl(AppConfig.USER_ICON_BASE_URL + u.getUid());
            u.setLocale(user.getLocale());
            u.setConfigs(user.getConfigs());

            UserEntity entity = GamesApplication.getInstance()
                    .getDaoSession().getUserEntity();
            if (entity == null) {
                entity = new UserEntity();
                GamesApplication.getInstance().getDaoSession().setUserEntity(entity);
            }
            entity.setEmail(u.getEmail());
            entity.setPhone(u.getPhone());
            entity.setUid(u.getUid());
            entity.setUserName(u.getUserName());
            // The tokens come from the session user, not from the reply, so the entity keeps what
            // the login step stored.
            entity.setAccessToken(u.getAccessToken());
            entity.setRequestToken(u.getRequestToken());
            PreferenceHelper.put(GamesApplication.getInstance(),
                    "CURRENT_USER", new Gson().toJson(u).toString());
            PushAgent.getInstance(GamesApplication.getInstance()).addAlias(
                    user.getUid(), "gamers", new PushAliasCallback(this));
            EventTracker.loginUser(user.getUid());
            EventBus.getDefault().post(new InitUserEvent(true));
            if (callback != null) {
                callback.onError(LoginCodes.RESULT_OK, "");
            }
        } else {
            String[] user = LoginStore.getSavedAccount(GamesApplication.getInstance());
            if (callback != null) {
                LoginManager.login(LoginManager.TYPE_PASSWORD, callback,
                        user[0], user[1]);
            }
        }
    }

    @Override
    public void onFailure(Call<Ret<GamerUser>> call, Throwable t) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
