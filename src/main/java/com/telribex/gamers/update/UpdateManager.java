package com.telribex.gamers.update;

import android.content.Context;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.util.ApiClient;

/**
 * Asks the server for the newest version of the app and offers the download when it is newer than
 * the running one.
 */
public class UpdateManager {

    /**
     * The request carries the shared RequestEntity, whose deviceEntity holds the running version
     * (appVerCode, appVerName) and channel.
     *
     * @param manual true when the user asked for the check: then "already the latest version" is
     *               shown too; an automatic check stays silent unless there is an update
     * @param code   the caller's request code; only passed through to the reply handler
     */
    public static void checkUpdate(Context context, boolean manual, int code) {
        // enqueue returns at once. The reply arrives later in UpdateCheckCallback, which decides
        // from manual whether "no update" is shown.
        ApiClient.getInstance()
                .checkNewVersion(GamesApplication.getInstance().getRequestEntity())
                .enqueue(new UpdateCheckCallback(context, manual, code));
    }
}
