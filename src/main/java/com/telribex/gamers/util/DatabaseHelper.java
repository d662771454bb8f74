package com.telribex.gamers.util;

import android.content.Context;

import com.google.gson.Gson;
import com.telribex.gamers.dao.RankData;
import com.telribex.gamers.dao.repositorys.RankDataRepository;
import com.telribex.gamers.model.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rank rows cached by RankCacheWriter back as games.
 */
public class DatabaseHelper {

    /**
     * One page of cached games of a rank list, in stored order; an empty list, never null, when
     * nothing is cached.
     *
     * @param offset a multiple of count (page * pageSize)
     */
    public static List<Game> getRankData(Context context, String regionCode, String tabCode, int offset, int count) {
        List<Game> games = new ArrayList<>();
        // offset / count is the page: offset 40, count 20 gives page 2. offset 30 rounds down to
        // page 1. count 0 throws ArithmeticException.
        List<RankData> rows = RankDataRepository.getInstance().getCacheData(regionCode, tabCode, offset / count, count);
        if (rows != null) {
            Gson gson = new Gson();
            for (RankData row : rows) {
                // Each row holds one game as the JSON the server sent.
                games.add(gson.fromJson(row.getData(), Game.class));
            }
        }
        return games;
    }
}
