package com.telribex.gamers.dao;

/**
 * Entity mapped to table "CACHE_DATA".
 * data holds one Game as JSON, keyed by its game id.
 */
public class CacheData {

    /**
     * gameId is also the table's primary key, so the table holds at most one row per game.
     */
    private Long gameId;
    private String data;
    private Long createTime;

    public CacheData() {
    }

    /**
     * The argument order matches the column order that CacheDataDao.readEntity reads from the
     * cursor.
     */
    public CacheData(Long gameId, String data, Long createTime) {
        this.gameId = gameId;
        this.data = data;
        this.createTime = createTime;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
