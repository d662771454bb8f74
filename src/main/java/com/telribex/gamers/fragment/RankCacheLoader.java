package com.telribex.gamers.fragment;

import android.os.Message;

import com.telribex.gamers.dao.RankData;
import com.telribex.gamers.dao.repositorys.RankDataRepository;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.GamerLog;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one page of cached rank rows for the fragment's region and category on its own thread,
 * then hands the parsed games to the handler.
 */
class RankCacheLoader extends Thread {
    final RankCommonFragment fragment;
    final int offset;

    RankCacheLoader(RankCommonFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        List<Game> games = new ArrayList<>();

        // getCacheData takes a page index and turns it into the row offset itself.
        List<RankData> cacheDatas = RankDataRepository.getInstance().getCacheData(fragment.regionCode, fragment.category, offset / fragment.pageSize, fragment.pageSize);
        if (cacheDatas != null && cacheDatas.size() > 0) {
            for (RankData cacheData : cacheDatas) {
                // Each row's stored JSON is parsed back into a Game.
                Type dataType = new GameTypeToken(this).getType();
                Game game = new Gson().fromJson(cacheData.getData(), dataType);
                games.add(game);
            }
        }
        // Set before the message goes: the handler reads it to replace (0) or append the page.
        fragment.offset = offset;
        // An empty list is still sent, so the handler can show the empty state or stop paging.
        Message msg = new Message();
        msg.what = 10001;
        msg.obj = games;
        fragment.handler.sendMessage(msg);
        // Logs the elapsed milliseconds for the cache read.
        GamerLog.debug(System.currentTimeMillis() - now);
    }
}
