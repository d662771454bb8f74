/*
 * Gson type token for Game, used by RankCacheLoader to parse each cached rank row.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.model.Game;
import com.google.gson.reflect.TypeToken;

class GameTypeToken extends TypeToken<Game> {
    final RankCacheLoader loader;

    GameTypeToken(RankCacheLoader rankCacheLoader) {
        this.loader = rankCacheLoader;
    }
}
