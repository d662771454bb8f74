package com.telribex.gamers.util;

import android.content.Context;

import com.telribex.gamers.interfaces.UrlCallback;
import com.telribex.gamers.model.Game;

/**
 * Hands promptReserve the game and the query part of the resolved url.
 */
final class ReserveQueryUrlCallback implements UrlCallback<String> {
    final Context context;
    final Game game;

    ReserveQueryUrlCallback(Context context, Game game) {
        this.context = context;
        this.game = game;
    }

    /**
     * url must not be null, since indexOf is called on it directly. Only the first "?" splits, so
     * "a?b?c" passes "b?c".
     */
    @Override
    public void onUrlResolved(String url) {
        // Pass on only the query part of the url, if it has one.
        int index = url.indexOf("?");
        // For example, "a/b?x=1&y=2" passes "x=1&y=2". A url with no "?" passes null.
        CommentActions.promptReserve(this.context, this.game, index != -1 ? url.substring(index + 1, url.length()) : null);
    }
}
