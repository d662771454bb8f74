package com.telribex.gamers.util;

import android.text.TextUtils;

import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.UnReadMsg;

/**
 * The signed-in user and the unread-message counts, held in memory for the whole process. It is
 * not persisted here: MainActivity restores the user from the CURRENT_USER preference through
 * LoginManager.saveLoginUser.
 */
public class UserSession {

    /**
     * Before sign-in this may already hold a user that carries only a request token
     * (RequestTokenCallback), so a non-null user alone does not mean signed in.
     */
    private static GamerUser user;
    /**
     * Null until setUnReadMsg is called, so readers must handle a missing count.
     */
    private static UnReadMsg unReadMsg;

    public static GamerUser getUser() {
        return user;
    }

    /**
     * Passing null makes isLoggedIn false.
     */
    public static void setUser(GamerUser gamerUser) {
        user = gamerUser;
    }

    /**
     * Signed in once the passport has issued a uid and an access token for the user.
     */
    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats null and "" alike, so a user missing either value counts as
        // signed out.
        return user != null && !TextUtils.isEmpty(user.getUid()) && !TextUtils.isEmpty(user.getAccessToken());
    }

    public static UnReadMsg getUnReadMsg() {
        return unReadMsg;
    }

    public static void setUnReadMsg(UnReadMsg msg) {
        unReadMsg = msg;
    }
}
