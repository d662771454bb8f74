/*
 * Started by RankCallback with the list from a successful rank response. It runs off the main
 * thread. Region and category are read through the callback's fragment, so the rows follow that
 * fragment's current filter.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.dao.RankData;
import com.telribex.gamers.dao.repositorys.RankDataRepository;
import com.telribex.gamers.event.RefreshRankEvent;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Background rewrite of the cache for one region and category. It deletes the old rows, inserts
 * the new ones, then posts a RefreshRankEvent.
 */
class RankCacheWriter extends Thread {
    final RankCallback callback;
    final List items;

    RankCacheWriter(RankCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        // The delete also runs when items is null, so a response without a list still clears the
        // cache for that region and category.
        RankDataRepository.getInstance().deleteRankData(callback.fragment.regionCode, callback.fragment.category);
        if (items != null) {
            List<RankData> rankDatas = new ArrayList<>();
            for (JsonObject item : (List<JsonObject>) items) {
                RankData rankData = new RankData();
                rankData.setRegionCode(callback.fragment.regionCode);
                // Each item must hold a numeric gameId. The whole JSON object is stored as the row
                // data, so RankCacheLoader can parse it back into a Game.
                rankData.setGameId(item.get("gameId").getAsLong());
                rankData.setTabCode(callback.fragment.category);
                rankData.setData(item.toString());
                rankData.setCreateTime(System.currentTimeMillis());
                rankDatas.add(rankData);
            }
            // All rows of the page are inserted in one call after the loop.
            RankDataRepository.getInstance().insertList(rankDatas);
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // RefreshRankEvent is built as (category, region code), in that order.
        EventBus.getDefault().post(new RefreshRankEvent(callback.fragment.category, callback.fragment.regionCode));
    }
}
