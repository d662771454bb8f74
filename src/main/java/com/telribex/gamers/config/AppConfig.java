package com.telribex.gamers.config;

/**
 * App-wide settings. Every address derives from SERVER, which the system property
 * "gamers.server" may override; ConfigCallback and PlatformConfigCallback overwrite some fields
 * with the server's values at start-up.
 */
public class AppConfig {

    /**
     * The one backend address, ending with '/'.
     */
    public static String SERVER = System.getProperty("gamers.server", "http://127.0.0.1:8765/");

    /**
     * Read once, when the Retrofit clients are built.
     */
    public static String BASE_URL = SERVER;
    /**
     * These values, like BASE_URL, are built once from SERVER when AppConfig loads. Assigning
     * SERVER later does not update them.
     */
    public static String PASSPORT_BASE_URL = SERVER;

    /**
     * Avatar URL = USER_ICON_BASE_URL + uid.
     */
    public static String USER_ICON_BASE_URL = SERVER + "avatar/";
    /**
     * These two addresses have no trailing '/'. The share addresses below do end with '/'.
     */
    public static String WEB_BASE_URL = SERVER + "page/facebook";
    public static String WEBSITE_BASE_URL = SERVER + "page/website";
    /**
     * 游戏视频分享地址
     */
    public static String GAMES_API_BASE_URL_2 = SERVER + "page/video/";
    /**
     * 游戏资讯分享地址
     */
    public static String GAMES_API_BASE_URL_3 = SERVER + "page/news/";
    public static String SUPPORT_EMAIL = "support@example.com";

    /**
     * Interval between two uploads of the installed-app list, in milliseconds.
     */
    public static long START_TIME = 24 * 60 * 60 * 1000L;

    /**
     * Set from the app's debuggable flag in GamesApplication.onCreate.
     */
    public static boolean IS_DEBUG = false;

    /**
     * 数据渠道
     */
    public static String APP_CHANNEL = "gamers";

    /**
     * Passport request-token parameters.
     */
    public static String TOKEN_TYPE = "request_token";
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String TOKEN_SCOPE = "basic";

    /**
     * Third-party app keys, given by the passport server.
     */
    public static String WECHAT_APP_ID;
    /**
     * These third-party keys have no initial value. They stay null until something assigns them,
     * so readers must handle null.
     */
    public static String WECHAT_APP_SECRET;
    public static String QQ_APP_ID;
    public static String QQ_APP_SECRET;
}
