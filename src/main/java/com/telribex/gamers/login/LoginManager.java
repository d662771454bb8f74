/*
 * Drives the login flows through static methods that share the session user in UserSession. login
 * checks for a request token and, when none exists, fetches one with RequestTokenCallback, which
 * stores it and comes back to dispatchLogin; otherwise dispatchLogin runs at once. dispatchLogin
 * maps the type to a request, and each request's callback updates the session user and the
 * persisted UserEntity, calls fetchUserProfile and reports through InitErrorListener.
 * Token-invalid replies clear the request token and re-enter login, so a new token is fetched
 * before the retry. saveLoginUser restores a user from JSON, and logout tears the session down.
 */
package com.telribex.gamers.login;

import android.text.TextUtils;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.UserEntity;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.util.AccountApiClient;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.PreferenceHelper;
import com.telribex.gamers.util.UserSession;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录管理器，负责请求token、登录、保存用户信息等操作
 */
public class LoginManager {

    /**
     * Login types for dispatchLogin. TYPE_PLATFORM_CONFIG loads the third-party platform config
     * instead of signing in, and TYPE_PASSWORD is the stored account and password login that the
     * retries use.
     */
    public static final int TYPE_PASSWORD = 0;
    /**
     * TYPE_ACCOUNT is sent through the register endpoint and handled by UnifiedLoginCallback.
     * TYPE_MODIFY_PASSWORD needs a session with an access token, a request token and a uid, and it
     * signs no one in.
     */
    public static final int TYPE_ACCOUNT = 100;
    public static final int TYPE_MODIFY_PASSWORD = 101;
    public static final int TYPE_PLATFORM_CONFIG = 200;
    public static final int TYPE_FACEBOOK = 1;
    public static final int TYPE_GOOGLE = 2;
    public static final int TYPE_WECHAT = 3;
    public static final int TYPE_TWITTER = 4;

    public static final String CLIENT_TYPE = "15";

    /**
     * 登录主入口，没有 request_token 时先请求
     */
    public static void login(int type, InitErrorListener initCallback, String... params) {
        GamerUser user = UserSession.getUser();
        if (user == null || TextUtils.isEmpty(user.getRequestToken())) {
            AccountApiClient.getInstance()
                    .getRequestToken()
                    .enqueue(new RequestTokenCallback(type, initCallback, params));
        } else {
            dispatchLogin(type, initCallback, params);
        }
    }

    /**
     * 从 JSON 恢复用户信息并保存到本地，再拉取用户信息
     */
    public static void saveLoginUser(String json, final InitErrorListener initCallback) {
        // The parsed user always fills the persisted entity. If a session user already exists,
        // that user is kept instead of the parsed one and is later refreshed by the profile fetch.
        Gson gs = new Gson();
        GamerUser user = gs.fromJson(json, new GamerUserTypeToken().getType());
        if (UserSession.getUser() == null) {
            UserSession.setUser(user);
        }
        UserEntity entity = GamesApplication.getInstance().getDaoSession().getUserEntity();
        if (entity == null) {
            entity = new UserEntity();
            GamesApplication.getInstance().getDaoSession().setUserEntity(entity);
        }
        entity.setAccessToken(user.getAccessToken());
        entity.setRequestToken(user.getRequestToken());
        entity.setUid(user.getUid());
        entity.setUserName(user.getUserName());
        entity.setPhone(user.getPhone());
        entity.setEmail(user.getEmail());
        entity.setAccountType(user.getAccountType());
        // Because this listener is non-null, a failed profile fetch falls back to a password login
        // with the account saved in LoginStore.
        fetchUserProfile(initCallback);
    }

    /**
     * 登出
     */
    public static void logout() {
        // The alias removal needs the session user's uid, so it is skipped when no user is signed
        // in.
        GamesApplication.getInstance().getDaoSession().setUserEntity(null);
        GamerUser user = UserSession.getUser();
        PushAgent pushAgent = PushAgent.getInstance(GamesApplication.getInstance());
        if (user != null) {
            pushAgent.removeAlias(user.getUid(), "gamers", new EmptyPushCallback());
            UserSession.setUser(null);
            UserSession.setUnReadMsg(null);
        }
        // Both preference keys are overwritten with empty strings; CURRENT_USER is the key that
        // UserProfileCallback fills with the user's JSON.
        PreferenceHelper.put(GamesApplication.getInstance(), "password", "");
        PreferenceHelper.put(GamesApplication.getInstance(), "CURRENT_USER", "");
        EventTracker.logoutUser();
        EventBus.getDefault().post(new LoginEvent(false));
    }

    // ===== 内部辅助方法 =====

    static void dispatchLogin(int type, InitErrorListener initCallback, String... params) {
        // Missing params become empty strings, so a call with no params still reaches its branch,
        // and params beyond the second are never read. A type not listed falls through the switch,
        // so no request is sent and the listener is never called.
        String p0 = "", p1 = "";
        if (params.length > 0) p0 = params[0];
        if (params.length > 1) p1 = params[1];
        switch (type) {
            case TYPE_FACEBOOK:
            case TYPE_GOOGLE:
            case TYPE_WECHAT:
                // Facebook, Google and WeChat send p1 as the third argument with an empty second
                // one, while Twitter sends p1 as the second. For example, params {a, b} become
                // (a, "", b) for WeChat and (a, b, "") for Twitter.
                loginWithThirdParty(type, p0, "", p1, initCallback);
                break;
            case TYPE_TWITTER:
                loginWithThirdParty(type, p0, p1, "", initCallback);
                break;

            case TYPE_ACCOUNT:
                loginWithAccount(p0, p1, initCallback);
                break;

            case TYPE_MODIFY_PASSWORD:
                modifyPassword(p0, p1, initCallback);
                break;

            case TYPE_PLATFORM_CONFIG:
                loadPlatformConfig(initCallback, p0);
                break;

            case TYPE_PASSWORD:
                loginWithStoredAccount(p0, p1, initCallback);
                break;
        }
    }

    /**
     * This is reached through login or RequestTokenCallback, both of which leave a request token
     * on the session user. If that token has been cleared since, login is called again to fetch
     * one.
     */
    private static void loginWithThirdParty(int type, String p0, String p1, String p2, InitErrorListener initCallback) {
        GamerUser user = UserSession.getUser();
        String token = user.getRequestToken();
        if (!TextUtils.isEmpty(token)) {
            loginByThirdParty(token, type, p0, p1, p2, initCallback);
        } else {
            login(type, initCallback, p0, p1, p2);
        }
    }

    /**
     * This uses the same token check as the third-party path, but the retry keeps TYPE_ACCOUNT so
     * that the fetched token leads back here.
     */
    private static void loginWithAccount(String account, String password, InitErrorListener initCallback) {
        GamerUser user = UserSession.getUser();
        String token = user.getRequestToken();
        if (!TextUtils.isEmpty(token)) {
            loginByUnifiedAccount(token, account, password, initCallback);
        } else {
            login(TYPE_ACCOUNT, initCallback, account, password);
        }
    }

    private static void loginWithStoredAccount(String account, String password, InitErrorListener initCallback) {
        GamerUser user = UserSession.getUser();
        String token = user.getRequestToken();
        if (!TextUtils.isEmpty(token)) {
            loginByAccount(token, account, password, initCallback);
        } else {
            login(TYPE_PASSWORD, initCallback, account, password);
        }
    }

    /**
     * No request is sent unless the access token, request token and uid are all present. Otherwise
     * the listener gets code 200000 with the login_timeout string, synchronously.
     */
    private static void modifyPassword(String oldPassword, String newPassword, InitErrorListener initCallback) {
        GamerUser user = UserSession.getUser();
        String userToken = user.getAccessToken();
        String requestToken = user.getRequestToken();
        String uid = user.getUid();
        if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(requestToken) || TextUtils.isEmpty(uid)) {
            initCallback.onError(200000, GamesApplication.getInstance().getString(R.string.login_timeout));
        } else {
            requestPasswordChange(requestToken, userToken, uid, oldPassword, newPassword, initCallback);
        }
    }

    private static void requestPasswordChange(String requestToken, String userToken, String uid,
                                              String oldPassword, String newPassword,
                                              final InitErrorListener initCallback) {
        // The old and new passwords are sent with the existing credentials through modifyPassword.
        // PasswordChangeCallback passes the reply on as errNum and errMsg.
        AccountApiClient.getInstance()
                .modifyPassword(requestToken, userToken, uid, oldPassword, newPassword)
                .enqueue(new PasswordChangeCallback(initCallback));
    }

    private static void loadPlatformConfig(InitErrorListener initCallback, String... params) {
        // An explicit token in params[0] is used first, otherwise the session's request token.
        // RequestTokenCallback hands over the fresh token this way for TYPE_PLATFORM_CONFIG because
        // it does not store it in the session.
        String token = TextUtils.isEmpty(params[0]) ? UserSession.getUser().getRequestToken() : params[0];
        if (!TextUtils.isEmpty(token)) {
            requestPlatformConfig(token, initCallback);
        } else {
            // With no token from either source, login fetches one, and RequestTokenCallback passes
            // it back as params[0].
            login(TYPE_PLATFORM_CONFIG, initCallback);
        }
    }

    private static void requestPlatformConfig(String token, final InitErrorListener initCallback) {
        // The reply is applied by PlatformConfigCallback, which fills in the WeChat and QQ app
        // keys.
        AccountApiClient.getInstance()
                .getThirdAccountConfig(token)
                .enqueue(new PlatformConfigCallback(initCallback));
    }

    private static void loginByAccount(String requestToken, final String account,
                                       final String password, final InitErrorListener initCallback) {
        // The request token also goes to AccountLoginCallback, so it is saved next to the access
        // token, and the credentials can be resent if the token is rejected.
        AccountApiClient.getInstance()
                .login(requestToken, account, password)
                .enqueue(new AccountLoginCallback(requestToken, initCallback, account, password));
    }

    private static void loginByUnifiedAccount(String token, final String user, final String pass,
                                              final InitErrorListener initCallback) {
        // Account logins go through the register call; UnifiedLoginCallback keeps the token and
        // credentials for the same token-invalid retry.
        AccountApiClient.getInstance()
                .register(token, user, pass)
                .enqueue(new UnifiedLoginCallback(token, initCallback, user, pass));
    }

    private static void loginByThirdParty(String token, int type, String p0, String p1, String p2,
                                      final InitErrorListener initCallback) {
        // ThirdPartyLoginCallback gets no credentials, so a rejected reply is not retried and ends
        // in onFailure.
        AccountApiClient.getInstance()
                .thirdAccountLogin(token, type, p0, p1, p2)
                .enqueue(new ThirdPartyLoginCallback(token, initCallback));
    }

    /**
     * 获取用户信息
     */
    static void fetchUserProfile(final InitErrorListener listener) {
        // Login callbacks pass null here, so the result only updates state. saveLoginUser passes
        // its listener, which then gets RESULT_OK or a fallback password login.
        ApiClient.getInstance().getGamerUserInfo()
                .enqueue(new UserProfileCallback(listener));
    }
}
