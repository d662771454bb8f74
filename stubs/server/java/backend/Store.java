// Stands in for the app's backend (which cannot be had): the in-memory state of the replacement server, seeded from
// the JSON files under resources/backend/, and the views of it (game overlays, comments, messages) that the API returns.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    /** One account, passport or third-party. */
    static final class User {
        String uid, userName, nickName, email, phone, accountType, locale, thirdKey;
        String salt, passwordHash;
        int failedLogins;
        long lockedUntil;
        byte[] avatar;
        final Set<String> follows = new LinkedHashSet<>(), downloads = new LinkedHashSet<>(),
                played = new LinkedHashSet<>();
        /** gameId -> queryString the reservation came with. */
        final Map<String, String> reserved = new LinkedHashMap<>();
        final Set<Long> likedComments = new HashSet<>(), likedReplies = new HashSet<>(), likedVideos = new HashSet<>();
    }

    /** A top-level comment (replyId 0) or a reply (replyId > 0, pReplyId = the reply it answers, 0 for the comment). */
    static final class Comment {
        long commentId, replyId, pReplyId, cTime;
        String gameId, uid, rUserName, comments;
        int score, aCount, rCount;
    }

    static final class Msg {
        long id, commentId, cTime;
        int type, tabType;
        String uid, gameId, fromUserName, comments;
        boolean readed;
    }

    static final class Code {
        String code;
        long issued;
    }

    final String base;
    final JsonObject config;
    final List<JsonObject> games = new ArrayList<>(), countries = new ArrayList<>(), ads = new ArrayList<>(),
            news = new ArrayList<>(), videos = new ArrayList<>();
    final JsonObject ranks;
    final Set<String> released = new HashSet<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Set<String> requestTokens = new HashSet<>();
    final List<Comment> comments = new ArrayList<>(), replies = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    /** purpose + ":" + phone -> the code issued last for it. */
    final Map<String, Code> codes = new HashMap<>();
    String lastCode;
    static final long CODE_TTL = 5 * 60 * 1000L;
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, JsonElement> installedApps = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    long nextUid = 10001, nextCommentId = 1, nextReplyId = 1, nextMsgId = 1;

    private final SecureRandom random = new SecureRandom();

    Store(String base) {
        this.base = base;
        config = seed("config.json").getAsJsonObject();
        for (JsonElement e : seed("games.json").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            if (g.remove("released").getAsBoolean()) {
                released.add(g.get("gameId").getAsString());
            }
            games.add(g);
        }
        addAll(countries, seed("countries.json"));
        addAll(ads, seed("ads.json"));
        addAll(news, seed("news.json"));
        addAll(videos, seed("videos.json"));
        ranks = seed("ranks.json").getAsJsonObject();
        for (JsonElement e : seed("users.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "userName"), "passport");
            setPassword(u, str(o, "password"));
            u.nickName = str(o, "nickName");
            u.email = str(o, "email");
            u.phone = str(o, "phone");
        }
        for (JsonElement e : seed("comments.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.commentId = nextCommentId++;
            c.gameId = str(o, "gameId");
            c.uid = userByName(str(o, "userName")).uid;
            c.comments = str(o, "comments");
            c.score = o.get("score").getAsInt();
            c.cTime = o.get("cTime").getAsLong();
            comments.add(c);
        }
    }

    private static void addAll(List<JsonObject> to, JsonElement array) {
        for (JsonElement e : array.getAsJsonArray()) {
            to.add(e.getAsJsonObject());
        }
    }

    /** Reads a seed file from the classpath, with "{server}" replaced by this server's base URL. */
    private JsonElement seed(String name) {
        return new JsonParser().parse(new String(resource("backend/" + name), StandardCharsets.UTF_8)
                .replace("{server}", base));
    }

    static byte[] resource(String path) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    // ----- accounts -----

    User newUser(String userName, String accountType) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.userName = userName;
        u.nickName = userName;
        u.accountType = accountType;
        users.put(u.uid, u);
        return u;
    }

    User userByName(String userName) {
        for (User u : users.values()) {
            if (u.userName != null && u.userName.equalsIgnoreCase(userName)) {
                return u;
            }
        }
        return null;
    }

    void setPassword(User u, String password) {
        u.salt = token(8);
        u.passwordHash = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(hash(u.salt, password));
    }

    String issueAccessToken(User u) {
        String t = token(16);
        accessTokens.put(t, u.uid);
        return t;
    }

    /** The user that the uid and access token of a request's userEntity belong to, or null. */
    User auth(String uid, String accessToken) {
        if (uid == null || accessToken == null || !uid.equals(accessTokens.get(accessToken))) {
            return null;
        }
        return users.get(uid);
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String hash(String salt, String password) {
        try {
            return HexFormat.of().formatHex(
                    MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reservation contact settings for a country code (config "userConfigs"), or the default ones. */
    JsonObject configsFor(String lan) {
        JsonObject all = config.getAsJsonObject("userConfigs");
        if (lan != null && all.has(lan.toUpperCase())) {
            return all.getAsJsonObject(lan.toUpperCase());
        }
        return all.getAsJsonObject("default");
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("userName", u.userName);
        o.addProperty("nickName", u.nickName);
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("accountType", u.accountType);
        o.addProperty("headUrl", base + "avatar/" + u.uid);
        o.addProperty("locale", u.locale);
        o.add("configs", configsFor(u.locale));
        return o;
    }

    // ----- verification codes -----

    String issueCode(String purpose, String phone) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.issued = System.currentTimeMillis();
        codes.put(purpose + ":" + phone, c);
        lastCode = c.code;
        return c.code;
    }

    /** 0 when the code is the one issued last for the phone and still fresh (it is then used up), else 20604 or 20605. */
    int useCode(String purpose, String phone, String code) {
        Code c = codes.get(purpose + ":" + phone);
        if (c == null || code == null || !c.code.equals(code)) {
            return Api.CODE_WRONG;
        }
        if (System.currentTimeMillis() - c.issued >= CODE_TTL) {
            return Api.CODE_EXPIRED;
        }
        codes.remove(purpose + ":" + phone);
        return 0;
    }

    // ----- catalogue -----

    JsonObject game(String gameId) {
        for (JsonObject g : games) {
            if (g.get("gameId").getAsString().equals(gameId)) {
                return g;
            }
        }
        return null;
    }

    List<JsonObject> gamesByIds(Iterable<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject g = game(id);
            if (g != null) {
                l.add(g);
            }
        }
        return l;
    }

    /** A copy of the game with the live counts and the caller's follow and reservation state. */
    JsonObject gameView(JsonObject g, User caller) {
        JsonObject o = copy(g);
        String id = g.get("gameId").getAsString();
        int reservations = 0;
        for (User u : users.values()) {
            if (u.reserved.containsKey(id)) {
                reservations++;
            }
        }
        o.addProperty("regCount", g.get("regCount").getAsInt() + reservations);
        o.addProperty("isCollected", caller != null && caller.follows.contains(id));
        o.addProperty("isRegistered", caller != null && caller.reserved.containsKey(id));
        o.addProperty("canRegister", !released.contains(id));
        JsonObject score = scoreEntry(id);
        for (Map.Entry<String, JsonElement> e : score.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("newsCount", byGame(news, id).size());
        o.addProperty("videosCount", byGame(videos, id).size());
        return o;
    }

    List<JsonObject> gameViews(List<JsonObject> l, User caller) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : l) {
            out.add(gameView(g, caller));
        }
        return out;
    }

    /** The score totals of a game, computed from the scores of its comments. */
    JsonObject scoreEntry(String gameId) {
        int[] counts = new int[6];
        int total = 0, n = 0;
        for (Comment c : comments) {
            if (c.gameId.equals(gameId) && c.score >= 1 && c.score <= 5) {
                counts[c.score]++;
                total += c.score;
                n++;
            }
        }
        JsonArray infos = new JsonArray();
        for (int s = 1; s <= 5; s++) {
            JsonObject i = new JsonObject();
            i.addProperty("score", s);
            i.addProperty("count", counts[s]);
            infos.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("scoreInfo", infos);
        o.addProperty("cCount", n);
        o.addProperty("commentCount", n);
        o.addProperty("totalScore", total);
        o.addProperty("averageScore", n == 0 ? 0.0 : Math.round(total * 10.0 / n) / 10.0);
        return o;
    }

    static List<JsonObject> byGame(List<JsonObject> l, String gameId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            if (o.get("gameId").getAsString().equals(gameId)) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject byId(List<JsonObject> l, String key, long id) {
        for (JsonObject o : l) {
            if (o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    static JsonObject copy(JsonObject g) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : g.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static void increment(JsonObject o, String key, int by) {
        o.addProperty(key, Math.max(0, (o.has(key) ? o.get(key).getAsInt() : 0) + by));
    }

    // ----- comments and messages -----

    Comment comment(long commentId) {
        for (Comment c : comments) {
            if (c.commentId == commentId) {
                return c;
            }
        }
        return null;
    }

    Comment reply(long replyId) {
        for (Comment c : replies) {
            if (c.replyId == replyId) {
                return c;
            }
        }
        return null;
    }

    List<Comment> repliesOf(long commentId) {
        List<Comment> l = new ArrayList<>();
        for (Comment r : replies) {
            if (r.commentId == commentId) {
                l.add(r);
            }
        }
        return l;
    }

    String displayName(String uid) {
        User u = users.get(uid);
        return u == null ? "" : (u.nickName != null ? u.nickName : u.userName);
    }

    JsonObject commentJson(Comment c, User caller, boolean withReplies) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", c.commentId);
        o.addProperty("replyId", c.replyId);
        o.addProperty("pReplyId", c.pReplyId);
        o.addProperty("gameId", c.gameId);
        o.addProperty("uid", c.uid);
        o.addProperty("userName", displayName(c.uid));
        if (c.rUserName != null) {
            o.addProperty("rUserName", c.rUserName);
        }
        o.addProperty("comments", c.comments);
        o.addProperty("score", c.score);
        o.addProperty("cTime", c.cTime);
        o.addProperty("aCount", c.aCount);
        o.addProperty("rCount", c.rCount);
        boolean reply = c.replyId != 0;
        o.addProperty("isAgreed", caller != null
                && (reply ? caller.likedReplies.contains(c.replyId) : caller.likedComments.contains(c.commentId)));
        User owner = users.get(c.uid);
        o.addProperty("isRegistered", owner != null && owner.reserved.containsKey(c.gameId));
        if (withReplies) {
            JsonArray l = new JsonArray();
            for (Comment r : page(repliesOf(c.commentId), 0, 2)) {
                l.add(commentJson(r, caller, false));
            }
            o.add("replyList", l);
        }
        return o;
    }

    Msg message(String toUid, int tabType, int type, String from, Comment about, String text) {
        Msg m = new Msg();
        m.id = nextMsgId++;
        m.uid = toUid;
        m.tabType = tabType;
        m.type = type;
        m.fromUserName = from;
        m.gameId = about == null ? null : about.gameId;
        m.commentId = about == null ? 0 : about.commentId;
        m.comments = text;
        m.cTime = System.currentTimeMillis();
        msgs.add(m);
        return m;
    }

    JsonObject msgJson(Msg m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("type", m.type);
        o.addProperty("tabType", m.tabType);
        o.addProperty("gameId", m.gameId);
        o.addProperty("commentId", m.commentId);
        o.addProperty("fromUserName", m.fromUserName);
        o.addProperty("comments", m.comments);
        o.addProperty("cTime", m.cTime);
        o.addProperty("isReaded", m.readed);
        return o;
    }

    /** The caller's messages of one tab, newest first. */
    List<Msg> msgsOf(String uid, int tabType) {
        List<Msg> l = new ArrayList<>();
        for (Msg m : msgs) {
            if (m.uid.equals(uid) && m.tabType == tabType) {
                l.add(m);
            }
        }
        Collections.reverse(l);
        return l;
    }

    int unread(String uid, int tabType) {
        int n = 0;
        for (Msg m : msgsOf(uid, tabType)) {
            if (!m.readed) {
                n++;
            }
        }
        return n;
    }

    /** Puts an upcoming game online and tells everyone who reserved it. */
    void release(String gameId) {
        JsonObject g = game(gameId);
        if (g == null || !released.add(gameId)) {
            return;
        }
        for (User u : users.values()) {
            if (u.reserved.containsKey(gameId)) {
                Msg m = message(u.uid, Api.TAB_SYSTEM, Api.TYPE_ONLINE, "", null, g.get("gameName").getAsString());
                m.gameId = gameId;
            }
        }
    }

    static <T> List<T> page(List<T> all, int offset, int size) {
        if (offset < 0 || offset >= all.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + size)));
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
