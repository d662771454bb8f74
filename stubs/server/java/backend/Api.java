// Stands in for the app's backend (which cannot be had): the "api/<methodName>" calls of api.APIService. Each takes
// the JSON envelope {"deviceEntity":..,"userEntity":{uid,accessToken,..},"requestBody":..} and answers the Ret envelope
// {"errNo":..,"retMsg":..,"retData":..}; list payloads are {"list":[..]} (plus appTopAdList, scoreInfo, unreadCount).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Answers each api/<methodName> call against the shared in-memory Store, either as a Ret envelope
 * or as null for an unknown method. call() unpacks the envelope, looks up the caller with s.auth,
 * copies the device's appLan onto that user, and reads offset and size (size defaults to 20)
 * before dispatching. Calls that need no login are answered in its first switch. Any other method
 * gives null unless LOGIN_GATED names it; a gated call gives 100204 when no user matched, and
 * otherwise goes on to withLogin. Writes change the Store in place, so later calls see them, and
 * uploadImage is a separate entry point that takes multipart parts instead of an envelope.
 */
final class Api {

    static final int OK = 0, SERVER_ERROR = 10000, LOGIN_EXPIRED = 100204, SENSITIVE_WORDS = 20110,
            COMMENT_TOO_LONG = 20102, NICK_TOO_LONG = 20010, NICK_TAKEN = 20011, BAD_PHONE = 20600,
            BAD_EMAIL = 20601, CODE_WRONG = 20604, CODE_EXPIRED = 20605, NOT_DOWNLOADED = 20301;
    /** Msg.tabType (model.MessageType.USER_MESSAGE_TAB_*) and Msg.type (USER_MESSAGE_TYPE_*). */
    static final int TAB_SYSTEM = 1, TAB_REPLY = 2, TAB_COMMENT = 3, TYPE_LIKE = 1, TYPE_REPLY = 2, TYPE_ONLINE = 3;
    static final int COMMENT_MAX = 500, NICK_MAX = 20;
    static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    /** The calls that answer 100204 unless the userEntity carries a uid and its current access token. */
    static final java.util.Set<String> LOGIN_GATED = new java.util.HashSet<>(java.util.Arrays.asList(
            "getGamerUserInfo", "modifyNickName", "getBehaviorInfo", "getSingleGameCommentById",
            "submitComment", "submitReply", "agreeThisComment", "disagreeThisComment", "agreeThisReply",
            "disagreeThisReply", "getMyReplyMsgList", "getMyCommentMsgList", "getMySystemMsgList", "getUnReadMsg",
            "readMessage", "deleteMessage", "collectThisGame", "discollectThisGame", "gamerDownloaded",
            "getCollectedGameList", "getPlayedGameList", "getMyReservedGameList",
            "submitEmailReserveGame", "submitPhoneReserveGame", "modifyReserveEmail", "modifyReservePhone",
            "likeVideo", "dislikeVideo"));

    private final Store s;

    Api(Store s) {
        this.s = s;
    }

    static JsonObject ret(int errNo, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errNo", errNo);
        o.addProperty("retMsg", msg);
        if (data != null) {
            o.add("retData", data);
        }
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ret(OK, "success", data);
    }

    static JsonObject list(List<JsonObject> l) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject e : l) {
            a.add(e);
        }
        o.add("list", a);
        return o;
    }

    JsonObject call(String method, JsonObject env) {
        JsonObject body = env.has("requestBody") && env.get("requestBody").isJsonObject()
                ? env.getAsJsonObject("requestBody") : new JsonObject();
        JsonObject userEntity = env.has("userEntity") && env.get("userEntity").isJsonObject()
                ? env.getAsJsonObject("userEntity") : new JsonObject();
        JsonObject device = env.has("deviceEntity") && env.get("deviceEntity").isJsonObject()
                ? env.getAsJsonObject("deviceEntity") : null;
        Store.User me = s.auth(Store.str(userEntity, "uid"), Store.str(userEntity, "accessToken"));
        if (me != null && device != null && Store.str(device, "appLan") != null) {
            me.locale = Store.str(device, "appLan");
        }
        int offset = num(body, "offset"), size = body.has("size") ? num(body, "size") : 20;
        String gameId = Store.str(body, "gameId");
        switch (method) {
            // ----- start-up -----
            case "getConfigMap": {
                if (device != null) {
                    s.devices.put(deviceKey(device), device);
                }
                return ok(s.config.get("configMap"));
            }
            case "sendInstallAppList":
                s.installedApps.put(device == null ? "" : deviceKey(device), env.get("requestBody"));
                return ok(null);
            case "checkNewVersion":
                return ok(s.config.get("version"));
            // ----- catalogue -----
            case "getTryGameList":
                return ok(list(s.gameViews(Store.page(catalogue(true), offset, size), me)));
            case "getReserveGameList":
                return ok(list(s.gameViews(Store.page(catalogue(false), offset, size), me)));
            case "getGameById": {
                JsonObject g = findGame(body);
                return g == null ? ret(SERVER_ERROR, "game not found", null) : ok(s.gameView(g, me));
            }
            case "getOtherGameList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject g : catalogue(true)) {
                    if (!g.get("gameId").getAsString().equals(gameId)) {
                        l.add(g);
                    }
                }
                return ok(list(s.gameViews(Store.page(l, offset, size), me)));
            }
            case "getCountryList":
            case "getVpnCountryList":
                return ok(list(s.countries));
            case "getRankGameStrList": {
                List<String> ids = new ArrayList<>();
                JsonObject region = s.ranks.getAsJsonObject(String.valueOf(Store.str(body, "regionCode")));
                JsonArray tab = region == null ? null : region.getAsJsonArray(String.valueOf(Store.str(body, "tabCode")));
                if (tab != null) {
                    for (JsonElement e : tab) {
                        ids.add(e.getAsString());
                    }
                }
                List<JsonObject> l = s.gameViews(Store.page(s.gamesByIds(ids), offset, size), me);
                for (JsonObject g : l) {
                    // RankCacheWriter reads gameId as a number
                    g.addProperty("gameId", Long.parseLong(g.get("gameId").getAsString()));
                }
                return ok(list(l));
            }
            case "getAdList": {
                JsonObject d = new JsonObject();
                JsonArray a = new JsonArray();
                for (JsonObject ad : s.ads) {
                    a.add(ad);
                }
                d.add("appTopAdList", a);
                return ok(d);
            }
            case "getGameNewsList":
                return ok(list(Store.page(Store.byGame(s.news, String.valueOf(gameId)), offset, size)));
            case "getGameVideoList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : Store.page(Store.byGame(s.videos, String.valueOf(gameId)), offset, size)) {
                    JsonObject o = Store.copy(v);
                    o.addProperty("isLiked", me != null && me.likedVideos.contains(v.get("videoId").getAsLong()));
                    l.add(o);
                }
                return ok(list(l));
            }
            case "watchVideo":
            case "videoShare": {
                JsonObject v = Store.byId(s.videos, "videoId", lng(body, "videoId"));
                if (v == null) {
                    return ret(SERVER_ERROR, "video not found", null);
                }
                Store.increment(v, method.equals("watchVideo") ? "vCount" : "sCount", 1);
                return ok(null);
            }
            case "newsShare": {
                JsonObject n = Store.byId(s.news, "newsId", lng(body, "newsId"));
                if (n == null) {
                    return ret(SERVER_ERROR, "news not found", null);
                }
                Store.increment(n, "sCount", 1);
                return ok(null);
            }
            case "shareThisGame": {
                JsonObject g = s.game(gameId);
                if (g == null) {
                    return ret(SERVER_ERROR, "game not found", null);
                }
                Store.increment(g, "sCount", 1);
                return ok(null);
            }
            // ----- comments (reading) -----
            case "getCommentList": {
                List<Store.Comment> l = new ArrayList<>();
                for (Store.Comment c : s.comments) {
                    if (c.gameId.equals(gameId)) {
                        l.add(c);
                    }
                }
                Collections.reverse(l);
                List<JsonObject> out = new ArrayList<>();
                for (Store.Comment c : Store.page(l, offset, size)) {
                    out.add(s.commentJson(c, me, true));
                }
                JsonObject d = list(out);
                d.add("scoreInfo", s.scoreEntry(String.valueOf(gameId)));
                return ok(d);
            }
            case "getReplyList": {
                List<JsonObject> out = new ArrayList<>();
                for (Store.Comment r : Store.page(s.repliesOf(lng(body, "commentId")), offset, size)) {
                    out.add(s.commentJson(r, me, false));
                }
                return ok(list(out));
            }
            case "getCommentById": {
                Store.Comment c = s.comment(lng(body, "commentId"));
                return c == null ? ret(SERVER_ERROR, "comment not found", null) : ok(s.commentJson(c, me, true));
            }
            // ----- feedback (the form carries a contact address, so no login is needed) -----
            case "submitFeedback": {
                String content = Store.str(body, "faqContent");
                if (content == null || content.trim().isEmpty()) {
                    return ret(SERVER_ERROR, "empty feedback", null);
                }
                JsonObject f = Store.copy(body);
                f.addProperty("uid", me == null ? null : me.uid);
                f.addProperty("cTime", System.currentTimeMillis());
                s.feedback.add(f);
                return ok(null);
            }
            // ----- verification codes (no login needed) -----
            case "getVerificationCode":
            case "getUpdateVerificationCode": {
                String phone = Store.str(body, "phone");
                if (!validPhone(phone, me, device)) {
                    return ret(BAD_PHONE, "bad phone number", null);
                }
                s.issueCode(method, phone);
                return ok(null);
            }
            default:
                break;
        }
        if (!LOGIN_GATED.contains(method)) {
            return null;
        }
        if (me == null) {
            return ret(LOGIN_EXPIRED, "login expired", null);
        }
        return withLogin(method, body, me, device, offset, size, gameId);
    }

    private JsonObject withLogin(String method, JsonObject body, Store.User me, JsonObject device, int offset, int size,
                                 String gameId) {
        switch (method) {
            // ----- the account -----
            case "getGamerUserInfo":
                return ok(s.userJson(me));
            case "modifyNickName": {
                String nick = Store.str(body, "nickName");
                if (nick == null || nick.trim().isEmpty() || nick.length() > NICK_MAX) {
                    return ret(NICK_TOO_LONG, "nickname must be 1 to " + NICK_MAX + " characters", null);
                }
                for (Store.User u : s.users.values()) {
                    if (u != me && nick.equalsIgnoreCase(u.nickName)) {
                        return ret(NICK_TAKEN, "nickname is taken", null);
                    }
                }
                me.nickName = nick;
                return ok(null);
            }
            case "getBehaviorInfo": {
                JsonObject o = new JsonObject();
                o.addProperty("collectedCount", me.follows.size());
                o.addProperty("downloadedCount", me.downloads.size());
                o.addProperty("registeredCount", me.reserved.size());
                return ok(o);
            }
            // ----- comments (writing) -----
            case "getSingleGameCommentById": {
                Store.Comment c = own(me, gameId);
                return ok(c == null ? null : s.commentJson(c, me, true));
            }
            case "submitComment": {
                String text = Store.str(body, "comments");
                int check = checkText(text);
                if (check != OK) {
                    return ret(check, check == COMMENT_TOO_LONG ? "comment is too long" : "comment has sensitive words", null);
                }
                if (s.game(gameId) == null) {
                    return ret(SERVER_ERROR, "game not found", null);
                }
                Store.Comment c = own(me, gameId);
                if (c == null) {
                    c = new Store.Comment();
                    c.commentId = s.nextCommentId++;
                    c.gameId = gameId;
                    c.uid = me.uid;
                } else {
                    s.comments.remove(c);
                }
                c.comments = text;
                c.score = body.has("score") ? (int) Math.round(body.get("score").getAsDouble()) : 0;
                c.cTime = System.currentTimeMillis();
                s.comments.add(c);
                return ok(null);
            }
            case "submitReply": {
                String text = Store.str(body, "comments");
                int check = checkText(text);
                if (check != OK) {
                    return ret(check, check == COMMENT_TOO_LONG ? "reply is too long" : "reply has sensitive words", null);
                }
                Store.Comment c = s.comment(lng(body, "commentId"));
                long pReplyId = lng(body, "pReplyId");
                Store.Comment parent = pReplyId == 0 ? null : s.reply(pReplyId);
                if (c == null || (pReplyId != 0 && (parent == null || parent.commentId != c.commentId))) {
                    return ret(SERVER_ERROR, "comment not found", null);
                }
                Store.Comment r = new Store.Comment();
                r.commentId = c.commentId;
                r.replyId = s.nextReplyId++;
                r.pReplyId = pReplyId;
                r.gameId = c.gameId;
                r.uid = me.uid;
                r.rUserName = s.displayName(parent == null ? c.uid : parent.uid);
                r.comments = text;
                r.cTime = System.currentTimeMillis();
                s.replies.add(r);
                c.rCount++;
                s.message(parent == null ? c.uid : parent.uid, parent == null ? TAB_COMMENT : TAB_REPLY, TYPE_REPLY,
                        s.displayName(me.uid), c, text);
                return ok(null);
            }
            case "agreeThisComment":
            case "disagreeThisComment": {
                Store.Comment c = s.comment(lng(body, "commentId"));
                if (c == null) {
                    return ret(SERVER_ERROR, "comment not found", null);
                }
                like(me.likedComments, c.commentId, c, method.startsWith("agree"), TAB_COMMENT, me);
                return ok(null);
            }
            case "agreeThisReply":
            case "disagreeThisReply": {
                Store.Comment r = s.reply(lng(body, "replyId"));
                if (r == null) {
                    return ret(SERVER_ERROR, "reply not found", null);
                }
                like(me.likedReplies, r.replyId, r, method.startsWith("agree"), TAB_REPLY, me);
                return ok(null);
            }
            // ----- messages -----
            case "getMyReplyMsgList":
            case "getMyCommentMsgList":
            case "getMySystemMsgList": {
                int tab = method.equals("getMyReplyMsgList") ? TAB_REPLY
                        : method.equals("getMyCommentMsgList") ? TAB_COMMENT : TAB_SYSTEM;
                List<JsonObject> out = new ArrayList<>();
                for (Store.Msg m : Store.page(s.msgsOf(me.uid, tab), offset, size)) {
                    out.add(s.msgJson(m));
                }
                JsonObject d = list(out);
                d.addProperty("unreadCount", s.unread(me.uid, tab));
                return ok(d);
            }
            case "getUnReadMsg": {
                JsonObject o = new JsonObject();
                int com = s.unread(me.uid, TAB_COMMENT), rep = s.unread(me.uid, TAB_REPLY), sys = s.unread(me.uid, TAB_SYSTEM);
                o.addProperty("hasUnread", com + rep + sys > 0);
                o.addProperty("comUnreadCount", com);
                o.addProperty("replyUnreadCount", rep);
                o.addProperty("sysUnreadCount", sys);
                return ok(o);
            }
            case "readMessage":
            case "deleteMessage": {
                long id = lng(body, "messageId");
                for (Iterator<Store.Msg> it = s.msgs.iterator(); it.hasNext(); ) {
                    Store.Msg m = it.next();
                    if (m.id == id && m.uid.equals(me.uid)) {
                        if (method.equals("readMessage")) {
                            m.readed = true;
                        } else {
                            it.remove();
                        }
                        return ok(null);
                    }
                }
                return ret(SERVER_ERROR, "message not found", null);
            }
            // ----- follow, download, play -----
            case "collectThisGame":
            case "discollectThisGame": {
                if (s.game(gameId) == null) {
                    return ret(SERVER_ERROR, "game not found", null);
                }
                if (method.startsWith("collect")) {
                    me.follows.add(gameId);
                } else {
                    me.follows.remove(gameId);
                }
                return ok(null);
            }
            case "gamerDownloaded": {
                if (s.game(gameId) == null) {
                    return ret(NOT_DOWNLOADED, "game not found", null);
                }
                me.downloads.remove(gameId);
                me.downloads.add(gameId);
                me.played.remove(gameId);
                me.played.add(gameId);
                return ok(null);
            }
            case "getCollectedGameList":
                return ok(list(s.gameViews(Store.page(newestFirst(me.follows), offset, size), me)));
            case "getPlayedGameList":
                return ok(list(s.gameViews(Store.page(newestFirst(me.played), offset, size), me)));
            case "getMyReservedGameList": {
                boolean wantReleased = num(body, "type") == 1;
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject g : newestFirst(me.reserved.keySet())) {
                    if (s.released.contains(g.get("gameId").getAsString()) == wantReleased) {
                        l.add(g);
                    }
                }
                return ok(list(s.gameViews(Store.page(l, offset, size), me)));
            }
            // ----- reservations and their contacts -----
            case "submitEmailReserveGame":
            case "submitPhoneReserveGame": {
                if (s.game(gameId) == null || s.released.contains(gameId)) {
                    return ret(SERVER_ERROR, "game cannot be reserved", null);
                }
                boolean phone = method.equals("submitPhoneReserveGame");
                String contact = Store.str(body, phone ? "phone" : "email");
                if (contact == null) {
                    // the contact already stored on the account is reused
                    if ((phone ? me.phone : me.email) == null) {
                        return ret(phone ? BAD_PHONE : BAD_EMAIL, "no contact", null);
                    }
                } else {
                    int check = phone ? checkPhoneAndCode("getVerificationCode", contact, Store.str(body, "code"), me, device)
                            : (contact.matches(EMAIL) ? OK : BAD_EMAIL);
                    if (check != OK) {
                        return ret(check, "bad contact or code", null);
                    }
                    if (phone) {
                        me.phone = contact;
                    } else {
                        me.email = contact;
                    }
                }
                String query = Store.str(body, "queryString");
                me.reserved.put(gameId, query == null ? "" : query);
                return ok(null);
            }
            case "modifyReserveEmail": {
                String email = Store.str(body, "email");
                if (email == null || !email.matches(EMAIL)) {
                    return ret(BAD_EMAIL, "bad email address", null);
                }
                me.email = email;
                return ok(null);
            }
            case "modifyReservePhone": {
                String phone = Store.str(body, "phone");
                int check = checkPhoneAndCode("getUpdateVerificationCode", phone, Store.str(body, "code"), me, device);
                if (check != OK) {
                    return ret(check, "bad phone or code", null);
                }
                me.phone = phone;
                return ok(null);
            }
            // ----- video likes -----
            case "likeVideo":
            case "dislikeVideo": {
                JsonObject v = Store.byId(s.videos, "videoId", lng(body, "videoId"));
                if (v == null) {
                    return ret(SERVER_ERROR, "video not found", null);
                }
                long id = v.get("videoId").getAsLong();
                if (method.equals("likeVideo") ? me.likedVideos.add(id) : me.likedVideos.remove(id)) {
                    Store.increment(v, "lCount", method.equals("likeVideo") ? 1 : -1);
                }
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** api/uploadImage: multipart parts uid, accessToken and uploadIcon (the PNG). */
    JsonObject uploadImage(Map<String, byte[]> parts) {
        Store.User u = s.auth(Backend.utf8(parts.get("uid")), Backend.utf8(parts.get("accessToken")));
        if (u == null) {
            return ret(LOGIN_EXPIRED, "login expired", null);
        }
        byte[] icon = parts.get("uploadIcon");
        if (icon == null || icon.length == 0) {
            return ret(SERVER_ERROR, "no image", null);
        }
        u.avatar = icon;
        return ok(null);
    }

    private void like(java.util.Set<Long> liked, long id, Store.Comment c, boolean agree, int tab, Store.User me) {
        if (agree ? liked.add(id) : liked.remove(id)) {
            c.aCount = Math.max(0, c.aCount + (agree ? 1 : -1));
            if (agree) {
                s.message(c.uid, tab, TYPE_LIKE, s.displayName(me.uid), s.comment(c.commentId), c.comments);
            }
        }
    }

    private int checkText(String text) {
        if (text == null || text.trim().isEmpty()) {
            return SERVER_ERROR;
        }
        if (text.length() > COMMENT_MAX) {
            return COMMENT_TOO_LONG;
        }
        String lower = text.toLowerCase();
        for (JsonElement w : s.config.getAsJsonArray("sensitiveWords")) {
            if (lower.contains(w.getAsString().toLowerCase())) {
                return SENSITIVE_WORDS;
            }
        }
        return OK;
    }

    private boolean validPhone(String phone, Store.User me, JsonObject device) {
        JsonObject configs = s.configsFor(me != null ? me.locale : Store.str(device, "appLan"));
        return phone != null && phone.matches(configs.get("checkRegex").getAsString());
    }

    private int checkPhoneAndCode(String purpose, String phone, String code, Store.User me, JsonObject device) {
        if (!validPhone(phone, me, device)) {
            return BAD_PHONE;
        }
        return s.useCode(purpose, phone, code);
    }

    private Store.Comment own(Store.User me, String gameId) {
        for (Store.Comment c : s.comments) {
            if (c.uid.equals(me.uid) && c.gameId.equals(gameId)) {
                return c;
            }
        }
        return null;
    }

    /** Released (true) or upcoming games, in seed order. */
    private List<JsonObject> catalogue(boolean released) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : s.games) {
            if (s.released.contains(g.get("gameId").getAsString()) == released) {
                l.add(g);
            }
        }
        return l;
    }

    private List<JsonObject> newestFirst(java.util.Collection<String> ids) {
        List<String> l = new ArrayList<>(ids);
        Collections.reverse(l);
        return s.gamesByIds(l);
    }

    /** By gameId, else by packageName, else by gameSeoId and gameLan. */
    private JsonObject findGame(JsonObject body) {
        String id = Store.str(body, "gameId"), pkg = Store.str(body, "packageName");
        String seo = Store.str(body, "gameSeoId"), lan = Store.str(body, "gameLan");
        for (JsonObject g : s.games) {
            if (id != null && !id.isEmpty() ? id.equals(Store.str(g, "gameId"))
                    : pkg != null && !pkg.isEmpty() ? pkg.equals(Store.str(g, "packageName"))
                    : seo != null && seo.equals(Store.str(g, "gameSeoId")) && (lan == null || lan.equals(Store.str(g, "gameLan")))) {
                return g;
            }
        }
        return null;
    }

    private static String deviceKey(JsonObject device) {
        String imei = Store.str(device, "imei");
        return imei != null && !imei.isEmpty() ? imei : String.valueOf(Store.str(device, "mac"));
    }

    private static int num(JsonObject o, String key) {
        return (int) lng(o, key);
    }

    private static long lng(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? (long) o.get(key).getAsDouble() : 0;
    }
}
