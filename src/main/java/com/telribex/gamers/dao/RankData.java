/*
 * Plain entity for one cached ranking entry, labelled with both a tab code and a region code. It
 * holds no logic: values go in through the six-argument constructor or the setters and come out
 * through the getters, with no checks.
 */
package com.telribex.gamers.dao;

/**
 * Entity mapped to table "RANK_DATA".
 * data holds one Game as JSON.
 */
public class RankData {

    /**
     * Boxed, so an entry that has not been stored can carry a null id.
     */
    private Long id;
    /**
     * Both tabCode and regionCode are stored on each entry; nothing in this class checks their
     * values.
     */
    private String tabCode;
    private String regionCode;
    private Long gameId;
    /**
     * Holds the game as JSON text; this class neither parses nor validates it.
     */
    private String data;
    private Long createTime;

    public RankData() {
    }

    /**
     * Arguments follow the field order: id, tabCode, regionCode, gameId, data, createTime.
     */
    public RankData(Long id, String tabCode, String regionCode, Long gameId, String data, Long createTime) {
        this.id = id;
        this.tabCode = tabCode;
        this.regionCode = regionCode;
        this.gameId = gameId;
        this.data = data;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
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
