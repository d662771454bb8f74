/*
 * Writes a new average score into the stored rank record for a game, on its own thread. It loads
 * the RankData by the event's game id, parses its JSON text as an object, sets averageScore to the
 * event's score and saves the record back; a missing record is skipped.
 */
package com.telribex.gamers.adapter;

import com.telribex.gamers.dao.RankData;
import com.telribex.gamers.dao.repositorys.RankDataRepository;
import com.telribex.gamers.event.ScoreEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class RankScoreUpdateThread extends Thread {

    final CommonGameAdapter.ViewHolder holder;
    final ScoreEvent event;

    RankScoreUpdateThread(CommonGameAdapter.ViewHolder holder, ScoreEvent event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public void run() {
        RankData rankData = RankDataRepository.getInstance().getRankDataByGameId(
                event.getGameId());
        if (rankData != null) {
            JsonElement je = new JsonParser().parse(rankData.getData());
            JsonObject jo = je.getAsJsonObject();
            jo.addProperty("averageScore", Double.valueOf(event.getScore()));
            rankData.setData(jo.toString());
            RankDataRepository.getInstance().insertOrUpdate(rankData);
        }
    }

}
