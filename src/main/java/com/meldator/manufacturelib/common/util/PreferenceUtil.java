package com.meldator.manufacturelib.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the library's shared preferences.
 */
public class PreferenceUtil {

    /**
     * save a long preference item.
     */
    public static void saveLong(Context context, String key, long value) {
        // Both methods must use this file name and mode to see each other's values. apply writes
        // in the background, but a later loadLong already sees the new value.
        SharedPreferences prefs = context.getSharedPreferences("com.meldator.manufacturelib",
                Context.MODE_PRIVATE);

        prefs.edit().putLong(key, value).apply();
    }


    /**
     * load a long value from preference.
     */
    public static long loadLong(Context context, String key, long defValue) {
        SharedPreferences prefs = context.getSharedPreferences("com.meldator.manufacturelib", Context.MODE_PRIVATE);

        return prefs.getLong(key, defValue);
    }
}
