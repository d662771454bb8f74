// Stands in for the app's backend (which cannot be had): the "passport/<methodName>" account calls of
// api.PassPortAPIService. They take form fields named after the interface's arguments and answer raw JSON in the three
// shapes the app reads: {request_token} / {uid, access_token[, isNewUser]} / {message_id, message_content}, and
// {errNum, errMsg[, transdata]}.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class Passport {

    static final int OK = 0, TOKEN_INVALID = 100203, LOGIN_EXPIRED = 100204, OLD_PASSWORD_WRONG = 100207,
            NAME_TAKEN = 100208, BAD_FORMAT = 100209, BAD_LOGIN = 100301, TOO_MANY_ATTEMPTS = 100906;
    static final String ACCOUNT = "^([A-Za-z0-9_]{4,20}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+)$", PASSWORD = "^\\S{6,20}$";
    static final int MAX_FAILED_LOGINS = 5;
    static final long LOCK_MILLIS = 10 * 60 * 1000L, EXPIRES_SECONDS = 30 * 24 * 3600L;
    /** thirdAccoutLogin's state, as the sign-in screens pass it. */
    static final String[] THIRD_TYPES = {"", "facebook", "google", "wechat", "twitter"};

    private final Store s;

    Passport(Store s) {
        this.s = s;
    }

    JsonObject call(String method, Map<String, String> f) {
        switch (method) {
            case "getRequestToken": {
                String t = s.token(16);
                s.requestTokens.add(t);
                JsonObject o = new JsonObject();
                o.addProperty("request_token", t);
                o.addProperty("expires", EXPIRES_SECONDS);
                return o;
            }
            case "getThirdAccoutConfig":
                // the app sends its request token as "type"
                return s.requestTokens.contains(f.get("type")) ? Store.copy(s.config.getAsJsonObject("thirdAccount"))
                        : message(TOKEN_INVALID, "request token invalid");
            case "login": {
                // content = request token, password = account, phone = password
                if (!s.requestTokens.contains(f.get("content"))) {
                    return message(TOKEN_INVALID, "request token invalid");
                }
                Store.User u = f.get("password") == null ? null : s.userByName(f.get("password"));
                if (u != null && u.lockedUntil > System.currentTimeMillis()) {
                    return message(TOO_MANY_ATTEMPTS, "too many wrong attempts, try again later");
                }
                if (u == null || !s.checkPassword(u, f.get("phone"))) {
                    if (u != null && ++u.failedLogins >= MAX_FAILED_LOGINS) {
                        u.failedLogins = 0;
                        u.lockedUntil = System.currentTimeMillis() + LOCK_MILLIS;
                    }
                    return message(BAD_LOGIN, "wrong account or password");
                }
                u.failedLogins = 0;
                JsonObject o = new JsonObject();
                o.addProperty("uid", u.uid);
                o.addProperty("access_token", s.issueAccessToken(u));
                return o;
            }
            case "register": {
                // content = request token, password = account, phone = password
                if (!s.requestTokens.contains(f.get("content"))) {
                    return err(TOKEN_INVALID, "request token invalid");
                }
                String account = f.get("password"), password = f.get("phone");
                if (account == null || password == null || !account.matches(ACCOUNT) || !password.matches(PASSWORD)) {
                    return err(BAD_FORMAT, "account or password format error");
                }
                if (s.userByName(account) != null) {
                    return err(NAME_TAKEN, "user name is taken");
                }
                Store.User u = s.newUser(account, "passport");
                s.setPassword(u, password);
                if (account.contains("@")) {
                    u.email = account;
                }
                JsonObject t = new JsonObject();
                t.addProperty("uid", u.uid);
                t.addProperty("access_token", s.issueAccessToken(u));
                t.addProperty("refresh_token", s.token(16));
                t.addProperty("expires", EXPIRES_SECONDS);
                JsonObject o = err(OK, "success");
                o.add("transdata", t);
                return o;
            }
            case "thirdAccoutLogin": {
                // authCode = request token, state = platform; nickName, headImage, deviceId = the platform's credentials
                if (!s.requestTokens.contains(f.get("authCode"))) {
                    return message(TOKEN_INVALID, "request token invalid");
                }
                int state = f.get("state") == null ? 0 : Integer.parseInt(f.get("state"));
                String id = !isEmpty(f.get("deviceId")) ? f.get("deviceId") : f.get("nickName");
                if (isEmpty(id) || state < 1 || state >= THIRD_TYPES.length) {
                    return message(BAD_FORMAT, "missing credentials");
                }
                String key = THIRD_TYPES[state] + ":" + id;
                Store.User u = null;
                for (Store.User x : s.users.values()) {
                    if (key.equals(x.thirdKey)) {
                        u = x;
                    }
                }
                boolean isNew = u == null;
                if (isNew) {
                    u = s.newUser(null, THIRD_TYPES[state]);
                    u.userName = THIRD_TYPES[state] + "_" + u.uid;
                    u.nickName = "Gamer" + u.uid;
                    u.thirdKey = key;
                }
                JsonObject o = new JsonObject();
                o.addProperty("uid", u.uid);
                o.addProperty("access_token", s.issueAccessToken(u));
                o.addProperty("isNewUser", isNew ? 1 : 0);
                return o;
            }
            case "modifyPasswd": {
                // content = request token, newPassword = access token, password = uid, code = old, type = new password
                if (!s.requestTokens.contains(f.get("content"))) {
                    return err(TOKEN_INVALID, "request token invalid");
                }
                Store.User u = s.auth(f.get("password"), f.get("newPassword"));
                if (u == null) {
                    return err(LOGIN_EXPIRED, "login expired");
                }
                if (!s.checkPassword(u, f.get("code"))) {
                    return err(OLD_PASSWORD_WRONG, "old password is wrong");
                }
                if (f.get("type") == null || !f.get("type").matches(PASSWORD)) {
                    return err(BAD_FORMAT, "password format error");
                }
                s.setPassword(u, f.get("type"));
                return err(OK, "success");
            }
            default:
                return null;
        }
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }

    private static JsonObject message(int id, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("message_id", id);
        o.addProperty("message_content", content);
        return o;
    }

    private static JsonObject err(int errNum, String errMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errNum", errNum);
        o.addProperty("errMsg", errMsg);
        return o;
    }
}
