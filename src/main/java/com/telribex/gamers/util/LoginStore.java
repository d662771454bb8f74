package com.telribex.gamers.util;

import android.content.Context;

/**
 * The account name and password of the last password sign-in, kept so that a failed profile
 * reload can sign in again (UserProfileCallback). The password lives under the "password" key,
 * which logout overwrites with "".
 */
public class LoginStore {

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";

    /**
     * With remember false only the account name is kept and any saved password is cleared.
     */
    public static void saveAccount(Context context, String account, String password, boolean remember) {
        // null is stored as "", so getSavedAccount never returns null entries.
        PreferenceHelper.put(context, KEY_ACCOUNT, account == null ? "" : account);
        // "" overwrites any earlier password whenever remember is false or password is null.
        PreferenceHelper.put(context, KEY_PASSWORD, remember && password != null ? password : "");
    }

    /**
     * Always two entries, {account, password}, each "" when nothing is saved.
     */
    public static String[] getSavedAccount(Context context) {
        return new String[]{
                PreferenceHelper.getString(context, KEY_ACCOUNT, ""),
                PreferenceHelper.getString(context, KEY_PASSWORD, "")
        };
    }
}
