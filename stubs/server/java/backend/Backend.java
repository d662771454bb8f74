// Stands in for the app's backend (which cannot be had): a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
// with its state in memory, seeded from resources/backend/. It serves POST api/<methodName> (Api), POST
// passport/<methodName> (Passport), POST props (the manufacturelib properties), GET img/<file>, GET avatar/<uid> and
// GET page/<...>.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    private final HttpServer server;
    private Store store;
    private Api api;
    private Passport passport;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        api = new Api(store);
        passport = new Passport(store);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at the port given (0 = a free one). */
    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on port " + port, e);
        }
    }

    /** The base URL, "http://127.0.0.1:<port>/" (what AppConfig.SERVER must hold). */
    public String url() {
        return store.base;
    }

    /** Drops everything the server was told since it started: back to the seed data (same port). */
    public synchronized void reset() {
        store = new Store(store.base);
        api = new Api(store);
        passport = new Passport(store);
    }

    /** The verification code issued last (getVerificationCode / getUpdateVerificationCode), or null. */
    public synchronized String lastCode() {
        return store.lastCode;
    }

    /** The server's settings (config.json) as it serves them; a test may change them, reset() restores them. */
    public synchronized JsonObject config() {
        return store.config;
    }

    /** Puts an upcoming game online; whoever reserved it gets a system message. */
    public synchronized void releaseGame(String gameId) {
        store.release(gameId);
    }

    private final java.util.Set<String> failing = new java.util.HashSet<>();

    /** Test switch: the next api/<methodName> call answers a server error (errNo 10000) instead of doing its work. */
    public synchronized void failNext(String methodName) {
        failing.add(methodName);
    }

    private final Map<String, String> redirects = new HashMap<>();

    /** Test switch: page/<from> answers a redirect to page/<to>, as a partner's tracker does (to null: its own answer). */
    public synchronized void redirect(String from, String to) {
        redirects.put(from, to);
    }

    /** Publishes a news item of a game, as the game's editors do; it is listed after the earlier ones. */
    public synchronized void publishNews(String gameId, String title) {
        long id = 0;
        for (JsonObject n : store.news) {
            id = Math.max(id, n.get("newsId").getAsLong());
        }
        JsonObject n = new JsonObject();
        n.addProperty("newsId", id + 1);
        n.addProperty("gameId", gameId);
        n.addProperty("newsTitle", title);
        n.addProperty("newsDesc", title);
        n.addProperty("newsBody", title);
        n.addProperty("newsFrom", "Example Studio");
        n.add("newsPics", new JsonArray());
        n.addProperty("aTime", System.currentTimeMillis());
        store.news.add(n);
    }

    /**
     * Puts a released game in the catalogue, as the catalogue's editors do (a copy of the first seed game under a new
     * id and this name); it is listed after the earlier ones. Returns its id.
     */
    public synchronized String publishGame(String name) {
        long id = 0;
        for (JsonObject g : store.games) {
            id = Math.max(id, Long.parseLong(g.get("gameId").getAsString()));
        }
        JsonObject g = Store.copy(store.games.get(0));
        g.addProperty("gameId", String.valueOf(id + 1));
        g.addProperty("gameName", name);
        g.addProperty("packageName", "com.example.game" + (id + 1));
        store.games.add(g);
        store.released.add(String.valueOf(id + 1));
        return String.valueOf(id + 1);
    }

    /** As publishGame, but the game has no label name. */
    public synchronized String publishUnlabeledGame(String name) {
        String id = publishGame(name);
        store.game(id).remove("gameLabelName");
        return id;
    }

    /** As publishGame, but the game is upcoming (it can be reserved) until releaseGame puts it online. */
    public synchronized String publishUpcomingGame(String name) {
        String id = publishGame(name);
        store.released.remove(id);
        return id;
    }

    /**
     * What the server holds now, as JSON: users (no passwords), comments, replies, messages, games (as listed), videos,
     * news, feedback, devices and their installed apps.
     */
    public synchronized JsonObject snapshot() {
        Gson gson = new Gson();
        JsonObject o = new JsonObject();
        JsonArray users = new JsonArray();
        for (Store.User u : store.users.values()) {
            JsonObject j = store.userJson(u);
            j.add("follows", gson.toJsonTree(u.follows));
            j.add("downloads", gson.toJsonTree(u.downloads));
            j.add("played", gson.toJsonTree(u.played));
            j.add("reserved", gson.toJsonTree(u.reserved));
            j.addProperty("hasAvatar", u.avatar != null);
            users.add(j);
        }
        o.add("users", users);
        JsonArray comments = new JsonArray(), replies = new JsonArray(), msgs = new JsonArray();
        for (Store.Comment c : store.comments) {
            comments.add(store.commentJson(c, null, false));
        }
        for (Store.Comment r : store.replies) {
            replies.add(store.commentJson(r, null, false));
        }
        for (Store.Msg m : store.msgs) {
            JsonObject j = store.msgJson(m);
            j.addProperty("uid", m.uid);
            msgs.add(j);
        }
        o.add("comments", comments);
        o.add("replies", replies);
        o.add("messages", msgs);
        o.add("games", gson.toJsonTree(store.gameViews(store.games, null)));
        o.add("videos", gson.toJsonTree(store.videos));
        o.add("news", gson.toJsonTree(store.news));
        o.add("feedback", gson.toJsonTree(store.feedback));
        o.add("devices", gson.toJsonTree(store.devices));
        o.add("installedApps", gson.toJsonTree(store.installedApps));
        return o;
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend replacement listening at " + b.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            boolean post = "POST".equals(ex.getRequestMethod());
            JsonObject answer = null;
            synchronized (this) {
                if (post && path.startsWith("api/")) {
                    String method = path.substring(4);
                    if (failing.remove(method)) {
                        answer = Api.ret(Api.SERVER_ERROR, "server error (failNext)", null);
                    } else if (type.startsWith("multipart/")) {
                        answer = method.equals("uploadImage") ? api.uploadImage(multipart(body, type)) : null;
                    } else {
                        answer = api.call(method, new JsonParser().parse(utf8(body)).getAsJsonObject());
                    }
                } else if (post && path.startsWith("passport/")) {
                    answer = passport.call(path.substring(9), form(body));
                } else if (post && path.equals("props")) {
                    answer = props(new JsonParser().parse(utf8(body)).getAsJsonObject());
                } else if (path.startsWith("img/") && !path.contains("..")) {
                    send(ex, 200, "image/png", Store.resource("backend/" + path));
                    return;
                } else if (path.startsWith("avatar/")) {
                    Store.User u = store.users.get(path.substring(7));
                    send(ex, 200, "image/png", u == null ? null : u.avatar);
                    return;
                } else if (path.startsWith("page/")) {
                    page(ex, path.substring(5));
                    return;
                }
            }
            if (answer == null) {
                send(ex, 404, "text/plain", null);
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 200, "application/json; charset=utf-8",
                    Api.ret(Api.SERVER_ERROR, "server error: " + e, null).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * manufacturelib's properties request: {signMethod, app, user, version, contentBody: {appName, channel}}; the
     * answer's contentBody carries the same two and the stored properties of that app as the JSON text of an object.
     */
    private JsonObject props(JsonObject req) {
        JsonObject asked = req.has("contentBody") && req.get("contentBody").isJsonObject()
                ? req.getAsJsonObject("contentBody") : new JsonObject();
        JsonObject all = store.config.getAsJsonObject("props");
        String appName = Store.str(asked, "appName");
        JsonObject content = new JsonObject();
        content.addProperty("appName", appName);
        content.addProperty("channel", Store.str(asked, "channel"));
        content.addProperty("properties", (all.has(String.valueOf(appName)) ? all.get(appName) : all.get("default")).toString());
        JsonObject o = new JsonObject();
        o.addProperty("errNum", 0);
        o.addProperty("message", "success");
        o.add("contentBody", content);
        return o;
    }

    private static final Pattern PRE_REGISTER = Pattern.compile("pre-register/([a-zA-Z]+)/android/([^/?]+)");

    /** Static pages from resources/backend/pages/, and the share and pre-register pages built from the data. */
    private void page(HttpExchange ex, String name) throws IOException {
        if (redirects.get(name) != null) {
            ex.getResponseHeaders().set("Location", store.base + "page/" + redirects.get(name));
            send(ex, 302, "text/plain", new byte[0]);
            return;
        }
        Matcher m = PRE_REGISTER.matcher(name);
        String title = null, text = null;
        if (m.matches()) {
            for (JsonObject g : store.games) {
                if (m.group(2).equals(Store.str(g, "gameSeoId")) && m.group(1).equals(Store.str(g, "gameLan"))) {
                    title = Store.str(g, "gameName");
                    text = "Pre-register for " + title + ": " + Store.str(g, "gameDesc");
                }
            }
        } else if (name.startsWith("offer/")) {
            // an offer link: one redirect hop to the game's pre-register page
            for (JsonObject g : store.games) {
                if (name.substring(6).equals(Store.str(g, "gameSeoId"))) {
                    ex.getResponseHeaders().set("Location", store.base + "page/pre-register/" + Store.str(g, "gameLan")
                            + "/android/" + Store.str(g, "gameSeoId") + "?src=offer");
                    send(ex, 302, "text/plain", new byte[0]);
                    return;
                }
            }
        } else if (name.startsWith("video/") || name.startsWith("news/") || name.startsWith("game/")) {
            String kind = name.substring(0, name.indexOf('/')), id = name.substring(name.indexOf('/') + 1);
            try {
                JsonObject o = kind.equals("game") ? store.game(id)
                        : Store.byId(kind.equals("video") ? store.videos : store.news, kind + "Id", Long.parseLong(id));
                if (o != null) {
                    title = Store.str(o, kind.equals("game") ? "gameName" : kind + "Title");
                    text = Store.str(o, kind.equals("game") ? "gameDesc" : kind.equals("news") ? "newsBody" : "videoFrom");
                }
            } catch (NumberFormatException ignored) {
                // not an id: no such page
            }
        } else if (name.matches("[a-z_]+")) {
            byte[] html = Store.resource("backend/pages/" + name + ".html");
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html);
                return;
            }
        }
        send(ex, 200, "text/html; charset=utf-8", title == null ? null
                : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Sends the bytes, or a 404 when there are none. */
    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (data == null) {
            status = 404;
            type = "text/plain";
            data = "not found".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : utf8(body).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            try {
                f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return f;
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** The parts of a multipart/form-data body by their names. */
    private static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps one char per byte, so indexes into the string are byte offsets
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int at = all.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int headersEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Matcher m = PART_NAME.matcher(all.substring(start, headersEnd));
            if (m.find()) {
                byte[] data = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                parts.put(m.group(1), data);
            }
            at = next + 2;
        }
        return parts;
    }

    /** The bytes as UTF-8 text; null stays null. */
    static String utf8(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }
}
