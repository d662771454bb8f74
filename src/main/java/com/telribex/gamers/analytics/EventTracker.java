/*
 * Wraps the Sensors Data analytics SDK in static helpers that turn app events (launch, login,
 * clicks, shares, impressions, likes, page views) into JSON property bags and send each under a
 * fixed event name. initSensorsData must run first: it creates the SDK's shared instance with the
 * server URLs. Every later method fetches that instance through the single-argument sharedInstance
 * call on the application object. Many methods then pass the same arguments on to
 * ThirdPartyTracker, outside their try block, so that call still runs when building or sending the
 * Sensors event failed. Any exception inside a try block is printed, not thrown, so a tracking
 * failure only loses that one event.
 */
package com.telribex.gamers.analytics;

import android.content.Context;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.config.ApiConfig;
import com.telribex.gamers.config.DebugConfig;
import com.telribex.gamers.model.AdBanner;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.util.AppInfoUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond constants; the SDK's shared instance is the only state that the
 * methods share.
 */
public class EventTracker {
    /**
     * Values for the "position" property. Several methods send the same click or show event name
     * and are told apart only by this number: 9 is a recommend word, 12 a comment shown, 13 a game
     * shown, 14 and 22 game clicks, 15 a game exposure, 20 a banner, 21 a news item shown, 23 a
     * detail click and 25 a slot click.
     */
    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final int POSITION_4 = 4;
    public static final int POSITION_5 = 5;
    public static final int POSITION_6 = 6;
    public static final int POSITION_7 = 7;
    public static final int POSITION_8 = 8;
    public static final int POSITION_9 = 9;
    public static final int POSITION_10 = 10;
    public static final int POSITION_11 = 11;
    public static final int POSITION_12 = 12;
    public static final int POSITION_13 = 13;
    public static final int POSITION_14 = 14;
    public static final int POSITION_15 = 15;
    public static final int POSITION_16 = 16;
    public static final int POSITION_17 = 17;
    public static final int POSITION_18 = 18;
    public static final int POSITION_19 = 19;
    public static final int POSITION_20 = 20;
    public static final int POSITION_21 = 21;
    public static final int POSITION_22 = 22;
    public static final int POSITION_23 = 23;
    public static final int POSITION_24 = 24;
    public static final int POSITION_25 = 25;
    public static final int POSITION_26 = 26;
    public static final int POSITION_27 = 27;
    public static final int POSITION_28 = 28;
    public static final int POSITION_29 = 29;
    public static final int POSITION_30 = 30;
    public static final int POSITION_31 = 31;
    public static final String PASSWORD_FIELD = "password";
    public static final String HEADER_FIELD = "header";
    public static final String NICKNAME_FIELD = "nickname";
    public static final String PRE_REGISTER_INFO_FIELD = "pre_register_info";
    public static final String WELCOME_PAGE = "welcome";
    public static final String PRE_REGISTER_TYPE = "preregister";
    public static final String DISCOVER_TAB = "discover";
    public static final String RANKING_TAB = "ranking";
    public static final String GAME_DETAIL_PAGE = "gamedetail";
    public static final String PRE_REGISTER_DETAIL_PAGE = "preregisterdetail";
    public static final String PROFILE_PAGE = "profile";
    public static final String MESSAGE_PAGE = "message";
    public static final String LOGIN_PAGE = "login";
    /**
     * Result strings; trackLogin, trackRegister, trackCommentPost and trackProfileModify write
     * their result argument to the "result" property as given.
     */
    public static final String SUCCESS_RESULT = "success";
    public static final String FAIL_RESULT = "fail";
    public static final String CANCEL_RESULT = "cancel";
    public static final String PASSPORT_ERROR = "passport_error";
    public static final String NETWORK_ERROR = "network_error";
    public static final String CUT_ERROR = "cut_error";
    /**
     * Written as "like_type" by trackCommentLike, while VIDEO_TYPE is written by trackVideoLike;
     * both send the same like event name.
     */
    public static final String COMMENT_TYPE = "comment";
    public static final String VIDEO_TYPE = "video";
    /**
     * Copied from ApiConfig when the class is loaded, and read only by initSensorsData when it
     * creates the shared SDK instance.
     */
    private static final String sensorsServerUrl = ApiConfig.SENSORS_SERVER_URL;
    private static final String sensorsConfigureUrl = ApiConfig.SENSORS_CONFIGURE_URL;
    /**
     * Sets up the SDK once, usually at app start, before any track call; if a track method runs
     * first, its sharedInstance lookup has no configured instance to use.
     */
    public static void initSensorsData(Context context) {
        try {
            // Debug builds use the SDK's debug-only mode and other builds turn debug off, so
            // switching DebugConfig.DEBUG changes how the SDK treats every event sent afterwards.
            SensorsDataAPI.DebugMode debugMode = DebugConfig.DEBUG? SensorsDataAPI.DebugMode.DEBUG_ONLY: SensorsDataAPI.DebugMode.DEBUG_OFF;
            // The four-argument call creates the shared instance with the server and configure
            // URLs; every other method fetches that same instance without URLs.
            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context, sensorsServerUrl, sensorsConfigureUrl, debugMode);
            // The device MAC address becomes the anonymous distinct id; loginUser later ties
            // events to an account uid, and logoutUser goes back to this id.
            String uniId = AppInfoUtils.getMacAddress(context);
            sensorsDataAPI.identify(uniId);
            JSONObject properties = new JSONObject();
            // Reads the channel from the app manifest meta-data under the Umeng channel key, so
            // events carry the same channel name the Umeng setup uses.
            String channel = AppInfoUtils.getMetaData(context,"UMENG_CHANNEL");
            properties.put("product_channel", channel);
            String lanip = AppInfoUtils.getLanIp();
            properties.put("lanip", lanip);
            String mac = AppInfoUtils.getMacAddress(context);
            properties.put("mac", mac);
            String imsi = AppInfoUtils.getImsi(context);
            properties.put("imsi", imsi);
            String imei = AppInfoUtils.getImei(context);
            properties.put("imei", imei);
            properties.put("version_code", AppInfoUtils.getVersionCode(context));
            properties.put("product", "noxgamer");
            properties.put("type", "app");
            // Super properties are attached to every event sent after this point, which is why the
            // track methods below never add channel, device ids or version themselves. If any
            // earlier step throws, this line is skipped and later events lack these fields.
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the launch event with how and with what parameter the app was opened, then records the
     * first active time on the user profile.
     */
    public static void trackLaunch(String launchMethod, String launchParameter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("launch_method", launchMethod);
            properties.put("launch_parameter", launchParameter);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_launch", properties);
            // profileSetOnce writes the value only if the profile has none yet, so the time of the
            // first launch is kept and later launches leave it unchanged.
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).profileSetOnce("first_active_noxgamer_time", new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the SDK calls above failed, because it sits outside the try block.
        ThirdPartyTracker.trackLaunch(launchMethod, launchParameter);
    }

    /**
     * Sends an exception event of type "crash"; only the passed text carries detail, while the id
     * and reason are always sent as empty strings. This one is not forwarded to ThirdPartyTracker.
     */
    public static void trackCrash(String error) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("error_type", "crash");
            properties.put("error_id", "");
            // Records this app's own package name, so crash rows can be told apart from rows whose
            // "app_pkg_name" holds a game's package.
            properties.put("app_pkg_name", GamesApplication.getInstance().getPackageName());
            properties.put("error_reason", "");
            properties.put("error_detail", error);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_exception", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a login-view event with no properties, then forwards it.
     */
    public static void trackLoginView() {
        try {
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_login_view");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackLoginView();
    }

    /**
     * Sends a login event with uid, login type, result and reason. With the org.json put used
     * here, a null value removes the key rather than storing null; a null reason, for example,
     * leaves "reason" out of the event.
     */
    public static void trackLogin(String type, String result, String reason, String uid) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("uid", uid);
            properties.put("login_type", type);
            properties.put("result", result);
            properties.put("reason", reason);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_login", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackLogin(type, result, reason, uid);
    }

    /**
     * Records a registration attempt; the register type is fixed to "username", so other sign-up
     * paths would need their own value.
     */
    public static void trackRegister(String result, String reason, String uid) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("uid", uid);
            properties.put("result", result);
            properties.put("reason", reason);
            properties.put("register_type", "username");
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_register", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackRegister(result, reason, uid);
    }

    /**
     * Sends the shared click event with the word and position 9, matching trackRecommendShow, so a
     * recommend word's shows and clicks can be paired.
     */
    public static void trackRecommendClick(String word) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("recommend_word", word);
            properties.put("position", POSITION_9);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackRecommendClick(word);
    }

    /**
     * Sends the shared click event for a game with position 14 and the caller's "from" code. The
     * forward passes only the game, so "from" reaches Sensors alone. A null game throws at the
     * first getter, so no Sensors event is sent, yet the forward still runs with null.
     */
    public static void trackGameClickFrom(Game game, int from) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("from", from);
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("game_id", game.getGameId());
            properties.put("app_pkg_name", game.getPackageName());
            properties.put("position", POSITION_14);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackGameClick(game);
    }

    /**
     * Same game fields as the other click helpers but with position 23 and no "from", and it is
     * not forwarded.
     */
    public static void trackGameDetailClick(Game game) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("game_id", game.getGameId());
            properties.put("app_pkg_name", game.getPackageName());
            properties.put("position", POSITION_23);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like trackGameDetailClick, but with position 25; it too is Sensors-only.
     */
    public static void trackGameSlotClick(Game game) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("game_id", game.getGameId());
            properties.put("app_pkg_name", game.getPackageName());
            properties.put("position", POSITION_25);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields and forward as trackGameClickFrom; only the position differs, 22 instead of 14,
     * and that is what tells the two click sources apart in the data.
     */
    public static void trackGameFromClick(Game game, int from) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("from", from);
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("game_id", game.getGameId());
            properties.put("app_pkg_name", game.getPackageName());
            properties.put("position", POSITION_22);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackGameClick(game);
    }

    /**
     * Sends the banner's name and link URL with position 20 on the shared click event.
     */
    public static void trackBannerClick(AdBanner banner) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("banner_name", banner.getAdName());
            properties.put("banner_link", banner.getAdLinkUrl());
            properties.put("position", POSITION_20);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackBannerClick(banner);
    }

    /**
     * Generic click that carries only the caller's position, for spots with no item data; pass one
     * of the POSITION constants so it lines up with the fixed-position helpers.
     */
    public static void trackPositionClick(int position) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("position", position);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackPositionClick(position);
    }

    /**
     * Records a search; "query_type" is fixed to "game", and the result count lets zero-result
     * queries be found by filtering on 0.
     */
    public static void trackSearch(String query, int queryResultNum) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("query_type", "game");
            properties.put("query_word", query);
            properties.put("query_result_num", queryResultNum);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_search", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackSearch(query, queryResultNum);
    }

    /**
     * Switches the SDK from the anonymous MAC id to the account uid, so events sent after this
     * call are attributed to that user.
     */
    public static void loginUser(String uid) {
        try {
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).login(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the account link; later events go back to the anonymous id set in initSensorsData.
     */
    public static void logoutUser() {
        try {
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the share platform to a string before the try, then sends a share event with the game
     * fields; the caller's page is written as "position".
     */
    public static void trackGameShare(Game game, SHARE_MEDIA platform, int page) {
        String sharePlatform = "";
        // Both WEIXIN and WEIXIN_CIRCLE become "wechat", so the two can't be told apart in this
        // event; a platform not listed here, or null, leaves the empty string. For example,
        // SHARE_MEDIA.WEIXIN_CIRCLE gives share_platform "wechat".
        if (platform == SHARE_MEDIA.QQ) {
            sharePlatform = "qq";
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            sharePlatform = "wechat";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            sharePlatform = "wechat";
        } else if (platform == SHARE_MEDIA.SINA) {
            sharePlatform = "sina";
        } else if (platform == SHARE_MEDIA.TWITTER) {
            sharePlatform = "twitter";
        } else if (platform == SHARE_MEDIA.FACEBOOK) {
            sharePlatform = "facebook";
        } else if (platform == SHARE_MEDIA.GOOGLEPLUS) {
            sharePlatform = "googleplus";
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("position", page);
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("game_id", game.getGameId());
            properties.put("app_pkg_name", game.getPackageName());
            properties.put("share_platform", sharePlatform);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackGameShare(game, platform, page);
    }

    /**
     * Sends a video share event; it is not forwarded to ThirdPartyTracker.
     */
    public static void trackVideoShare(Game game, GameVideo gameVideo, SHARE_MEDIA platform) {
        String sharePlatform = "";
        // Same platform mapping as trackGameShare: both WeChat targets become "wechat", and any
        // other platform gives "".
        if (platform == SHARE_MEDIA.QQ) {
            sharePlatform = "qq";
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            sharePlatform = "wechat";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            sharePlatform = "wechat";
        } else if (platform == SHARE_MEDIA.SINA) {
            sharePlatform = "sina";
        } else if (platform == SHARE_MEDIA.TWITTER) {
            sharePlatform = "twitter";
        } else if (platform == SHARE_MEDIA.FACEBOOK) {
            sharePlatform = "facebook";
        } else if (platform == SHARE_MEDIA.GOOGLEPLUS) {
            sharePlatform = "googleplus";
        }
        try {
            JSONObject properties = new JSONObject();
            // The game is optional and only adds its name; the video is required, and a null one
            // throws inside the try, so nothing is sent.
            if (game != null) {
                properties.put("app_name", game.getGameName());
            }
            properties.put("video_id", gameVideo.getVideoId());
            properties.put("video_title", gameVideo.getVideoTitle());
            // The game id comes from the video, not from the game argument, so it is present even
            // when game is null.
            properties.put("game_id", gameVideo.getGameId());
            properties.put("share_platform", sharePlatform);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_video_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * News counterpart of trackVideoShare: the same platform mapping and optional game, with the
     * news item required and the source of "game_id". It is not forwarded either.
     */
    public static void trackNewsShare(Game game, GameNews news, SHARE_MEDIA platform) {
        String sharePlatform = "";
        if (platform == SHARE_MEDIA.QQ) {
            sharePlatform = "qq";
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            sharePlatform = "wechat";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            sharePlatform = "wechat";
        } else if (platform == SHARE_MEDIA.SINA) {
            sharePlatform = "sina";
        } else if (platform == SHARE_MEDIA.TWITTER) {
            sharePlatform = "twitter";
        } else if (platform == SHARE_MEDIA.FACEBOOK) {
            sharePlatform = "facebook";
        } else if (platform == SHARE_MEDIA.GOOGLEPLUS) {
            sharePlatform = "googleplus";
        }
        try {
            JSONObject properties = new JSONObject();
            if (game != null) {
                properties.put("app_name", game.getGameName());
            }
            properties.put("news_id", news.getNewsId());
            properties.put("news_title", news.getNewsTitle());
            properties.put("game_id", news.getGameId());
            properties.put("share_platform", sharePlatform);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_news_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records that a game was added to a collection, sending only its name and region with the
     * page as "position"; id and package are not included.
     */
    public static void trackGameCollection(Game game, int page) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("position", page);
            properties.put("app_name", game.getGameName());
            properties.put("app_region", game.getGameRegion());
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("nox_collection", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackGameCollection(game, page);
    }

    /**
     * Records a play event where both the game and the video are optional; with both null, only
     * "position" is sent.
     */
    public static void trackGamePlay(Game game, GameVideo gameVideo, int page) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("position", page);
            if (game != null) {
                properties.put("app_name", game.getGameName());
                properties.put("game_id", game.getGameId());
            }
            if (gameVideo != null) {
                properties.put("video_id", gameVideo.getVideoId());
                properties.put("video_title", gameVideo.getVideoTitle());
            }
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_play", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a reservation with the full game fields and the page as "position"; it is
     * Sensors-only.
     */
    public static void trackGameReserve(Game game, int page) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("position", page);
            properties.put("game_id", game.getGameId());
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("app_pkg_name", game.getPackageName());
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_reserve", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the shared show event for a game with position 13 and the caller's "from" code, then
     * forwards it.
     */
    public static void trackGameShow(Game game, int from) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("game_id", game.getGameId());
            properties.put("app_pkg_name", game.getPackageName());
            properties.put("position", POSITION_13);
            properties.put("from", from);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_show", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackGameShow(game, from);
    }

    /**
     * Sends the shared show event for a news item with position 21. Both arguments may be null,
     * and then only "position" and "from" are sent; the game id comes from the news item.
     */
    public static void trackNewsShow(Game game, GameNews news, int from) {
        try {
            JSONObject properties = new JSONObject();
            if (game != null) {
                properties.put("app_name", game.getGameName());
            }
            if (news != null) {
                properties.put("game_id", news.getGameId());
                properties.put("news_id", news.getNewsId());
                properties.put("news_title", news.getNewsTitle());
            }
            properties.put("position", POSITION_21);
            properties.put("from", from);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_show", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the shared show event for a comment with position 12. The page argument is written
     * under "from", unlike the share and collection helpers, which write the page as "position".
     */
    public static void trackCommentShow(Game game, Comment comment, int page) {
        try {
            JSONObject properties = new JSONObject();
            if (game != null) {
                properties.put("app_name", game.getGameName());
            }
            if (comment != null) {
                properties.put("game_id", comment.getGameId());
                properties.put("comment_id", comment.getCommentId());
                properties.put("user_name", comment.getUserName());
            }
            properties.put("position", POSITION_12);
            properties.put("from", page);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_show", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a reply to a comment with no position field; a null game or comment just leaves out
     * its fields.
     */
    public static void trackCommentReply(Game game, Comment comment) {
        try {
            JSONObject properties = new JSONObject();
            if (game != null) {
                properties.put("app_name", game.getGameName());
            }
            if (comment != null) {
                properties.put("game_id", comment.getGameId());
                properties.put("comment_id", comment.getCommentId());
                properties.put("user_name", comment.getUserName());
            }
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_reply", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the like event with type "comment"; the comment is required, and a null one throws
     * inside the try, so nothing is sent.
     */
    public static void trackCommentLike(Game game, Comment comment) {
        try {
            JSONObject properties = new JSONObject();
            if (game != null) {
                properties.put("app_name", game.getGameName());
            }
            properties.put("game_id", comment.getGameId());
            properties.put("comment_id", comment.getCommentId());
            properties.put("user_name", comment.getUserName());
            properties.put("like_type", COMMENT_TYPE);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_like", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the like event with type "video"; the video is required, supplies "game_id", and must
     * not be null for the event to be sent.
     */
    public static void trackVideoLike(Game game, GameVideo gameVideo) {
        try {
            JSONObject properties = new JSONObject();
            if (game != null) {
                properties.put("app_name", game.getGameName());
            }
            properties.put("game_id", gameVideo.getGameId());
            properties.put("video_id", gameVideo.getVideoId());
            properties.put("like_type", VIDEO_TYPE);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_like", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the shared show event with position 15 for a game exposure, separate from the
     * position-13 game show, then forwards it.
     */
    public static void trackGameExposure(Game game, int from) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("app_region", game.getGameRegion());
            properties.put("app_name", game.getGameName());
            properties.put("game_id", game.getGameId());
            properties.put("app_pkg_name", game.getPackageName());
            properties.put("position", POSITION_15);
            properties.put("from", from);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_show", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackGameExposure(game, from);
    }

    /**
     * Sends the region code the user picked, as given by the caller.
     */
    public static void trackRegionClick(String region) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("region_code", region);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_region_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the ranking tab code together with the region it was picked under.
     */
    public static void trackRankTabClick(String tab, String region) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("region_code", region);
            properties.put("tab_code", tab);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_rank_tab_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a tab switch on a game detail page. The game fields are optional, and tab_index is
     * the caller's index as given.
     */
    public static void trackGameDetailTabClick(Game game, int tab) {
        try {
            JSONObject properties = new JSONObject();
            if (game != null) {
                properties.put("app_region", game.getGameRegion());
                properties.put("app_name", game.getGameName());
                properties.put("game_id", game.getGameId());
                properties.put("app_pkg_name", game.getPackageName());
            }
            properties.put("tab_index", tab);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_detail_tab_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the shared show event for a recommend word with position 9, the same position as its
     * click in trackRecommendClick.
     */
    public static void trackRecommendShow(String word) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("recommend_word", word);
            properties.put("position", POSITION_9);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_show", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackRecommendShow(word);
    }

    /**
     * Records a comment post attempt; note the parameter order uid, type, result, reason, which
     * differs from trackLogin's type, result, reason, uid.
     */
    public static void trackCommentPost(String uid, String type, String result, String reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("uid", uid);
            properties.put("comment_type", type);
            properties.put("result", result);
            properties.put("reason", reason);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_comment", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackCommentPost(uid, type, result, reason);
    }

    /**
     * Records a profile change, with key written as "modify_type" plus the outcome, then forwards
     * all four arguments.
     */
    public static void trackProfileModify(String key, String uid, String result, String reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("uid", uid);
            properties.put("result", result);
            properties.put("reason", reason);
            properties.put("modify_type", key);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("noxgamer_modify", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackProfileModify(key, uid, result, reason);
    }

    /**
     * Sends a page view event carrying only the page name as given by the caller, then forwards
     * it.
     */
    public static void trackPageView(String name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("name", name);
            SensorsDataAPI.sharedInstance(GamesApplication.getInstance()).track("pageview", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThirdPartyTracker.trackPageView(name);
    }

}
