/*
 * Each public method puts its event's properties into a String map and passes it to track. track
 * drops null values and sends the rest with MobclickAgent.onEvent against the application
 * instance. initAnalytics only sets the scenario type. Methods that read a Game or AdBanner wrap
 * their work in try, since gameProperties or the banner getters throw on a null argument. The
 * others rely on track's own catch, and a null String argument only removes that key.
 */
package com.telribex.gamers.analytics;

import android.app.Application;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.model.AdBanner;
import com.telribex.gamers.model.Game;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * The second analytics sink behind EventTracker: the same events go to Umeng analytics (app key
 * and channel come from the manifest meta-data). The click and show events, which EventTracker
 * sends as noxgamer_click and noxgamer_show told apart by position, get names of their own here.
 * EventTracker calls these outside its own try blocks, so each one swallows its own failures, a
 * null game included.
 */
public class ThirdPartyTracker {

    public static void initAnalytics(Application application) {
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static void trackLaunch(String launchMethod, String launchParameter) {
        Map<String, String> properties = new HashMap<>();
        properties.put("launch_method", launchMethod);
        properties.put("launch_parameter", launchParameter);
        track("nox_launch", properties);
    }

    public static void trackLoginView() {
        // An empty map sends the event with no properties.
        track("nox_login_view", new HashMap<String, String>());
    }

    /**
     * The argument order is type, result, reason, uid. This differs from trackRegister (result,
     * reason, uid) and trackCommentPost (uid, type, result, reason), and a swapped call still
     * compiles because every argument is a String.
     */
    public static void trackLogin(String type, String result, String reason, String uid) {
        Map<String, String> properties = new HashMap<>();
        properties.put("uid", uid);
        properties.put("login_type", type);
        properties.put("result", result);
        properties.put("reason", reason);
        track("nox_login", properties);
    }

    public static void trackRegister(String result, String reason, String uid) {
        Map<String, String> properties = new HashMap<>();
        properties.put("uid", uid);
        properties.put("result", result);
        properties.put("reason", reason);
        // register_type is always "username" for this event.
        properties.put("register_type", "username");
        track("nox_register", properties);
    }

    public static void trackRecommendClick(String word) {
        Map<String, String> properties = new HashMap<>();
        properties.put("recommend_word", word);
        track("noxgamer_recommend_click", properties);
    }

    public static void trackGameClick(Game game) {
        // A null game makes gameProperties throw, and the catch then skips the event entirely.
        try {
            track("noxgamer_game_click", gameProperties(game));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackBannerClick(AdBanner banner) {
        try {
            Map<String, String> properties = new HashMap<>();
            // A null banner throws here and no event goes out; a null name or link only drops its
            // key.
            properties.put("banner_name", banner.getAdName());
            properties.put("banner_link", banner.getAdLinkUrl());
            track("noxgamer_banner_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPositionClick(int position) {
        Map<String, String> properties = new HashMap<>();
        // The position is sent as its decimal text, e.g. 3 becomes "3".
        properties.put("position", String.valueOf(position));
        track("noxgamer_click", properties);
    }

    public static void trackSearch(String query, int queryResultNum) {
        Map<String, String> properties = new HashMap<>();
        properties.put("query_word", query);
        // A count of 0 is sent as "0", which track keeps because it is not null.
        properties.put("query_result_num", String.valueOf(queryResultNum));
        track("nox_search", properties);
    }

    public static void trackGameShare(Game game, SHARE_MEDIA platform, int page) {
        try {
            Map<String, String> properties = gameProperties(game);
            // The page number goes under the key position, as in trackGameCollection.
            properties.put("position", String.valueOf(page));
            // String.valueOf gives the enum's string form. A null platform becomes the text "null"
            // and so is kept.
            properties.put("share_platform", String.valueOf(platform));
            track("nox_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackGameCollection(Game game, int page) {
        try {
            Map<String, String> properties = gameProperties(game);
            properties.put("position", String.valueOf(page));
            track("nox_collection", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackGameShow(Game game, int from) {
        try {
            Map<String, String> properties = gameProperties(game);
            // The source number goes under the key from. trackGameExposure builds the same
            // properties under another event id.
            properties.put("from", String.valueOf(from));
            track("noxgamer_game_show", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackGameExposure(Game game, int from) {
        try {
            Map<String, String> properties = gameProperties(game);
            properties.put("from", String.valueOf(from));
            track("noxgamer_game_exposure", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackRecommendShow(String word) {
        Map<String, String> properties = new HashMap<>();
        properties.put("recommend_word", word);
        track("noxgamer_recommend_show", properties);
    }

    public static void trackCommentPost(String uid, String type, String result, String reason) {
        Map<String, String> properties = new HashMap<>();
        properties.put("uid", uid);
        properties.put("comment_type", type);
        properties.put("result", result);
        properties.put("reason", reason);
        track("noxgamer_comment", properties);
    }

    public static void trackProfileModify(String key, String uid, String result, String reason) {
        Map<String, String> properties = new HashMap<>();
        properties.put("uid", uid);
        properties.put("result", result);
        properties.put("reason", reason);
        // key names what was modified and is stored as modify_type.
        properties.put("modify_type", key);
        track("noxgamer_modify", properties);
    }

    public static void trackPageView(String name) {
        Map<String, String> properties = new HashMap<>();
        properties.put("name", name);
        track("pageview", properties);
    }

    /**
     * Throws a NullPointerException for a null game; the callers catch it.
     */
    private static Map<String, String> gameProperties(Game game) {
        Map<String, String> properties = new HashMap<>();
        // Getter results may be null here; track drops them.
        properties.put("app_region", game.getGameRegion());
        properties.put("app_name", game.getGameName());
        properties.put("game_id", game.getGameId());
        properties.put("app_pkg_name", game.getPackageName());
        return properties;
    }

    /**
     * Null values are left out of the event.
     */
    static void track(String eventId, Map<String, String> properties) {
        try {
            // The filter writes into a new map, leaving the caller's map as it was.
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                if (entry.getValue() != null) {
                    values.put(entry.getKey(), entry.getValue());
                }
            }
            // The application instance is used, so the event does not depend on any activity's
            // lifecycle.
            MobclickAgent.onEvent(GamesApplication.getInstance(), eventId, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
