package com.telribex.gamers.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

/**
 * Static access to the app's default SharedPreferences. Keys in use: "account", "password",
 * "CURRENT_USER" (the signed-in GamerUser as JSON), "RECENT_UPLOAD_TIME" (long), "VERSIONCODE"
 * (int), "switch_receive_msg" (boolean) and "RANK_CACHE_&lt;regionCode&gt;_&lt;category&gt;" (long).
 */
public class PreferenceHelper {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Stores the value under its own type, so it must be read back with the getter of that type:
     * an int with getInt, a long with getLong. Any other object is stored as its string.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // The boxed type decides: put(k, 5) stores an int, and getLong(k) on it throws
        // ClassCastException. Use 5L for a long.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles and other objects become their string. A null value makes putString remove
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    /**
     * 0 when nothing is stored under the key.
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static Map<String, ?> getAll(Context context) {
        // The returned map must not be modified; change values through put and remove.
        return getPreferences(context).getAll();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
