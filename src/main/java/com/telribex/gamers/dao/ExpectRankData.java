/*
 * Plain entity for one cached rank entry of a region. Its five fields, in constructor order id,
 * regionCode, gameId, data and createTime, match the column order ExpectRankDataDao reads and
 * writes.
 */
package com.telribex.gamers.dao;

/**
 * Entity mapped to table "EXPECT_RANK_DATA".
 * data holds one Game as JSON.
 */
public class ExpectRankData {

    /**
     * Stays null until the entity is inserted; the DAO then sets it to the row id SQLite assigned.
     */
    private Long id;
    private String regionCode;
    /**
     * Not a key: the column has no uniqueness constraint, so the same gameId can appear in several
     * rows.
     */
    private Long gameId;
    private String data;
    private Long createTime;

    public ExpectRankData() {
    }

    /**
     * Takes its arguments in the same order as the table's columns.
     */
    public ExpectRankData(Long id, String regionCode, Long gameId, String data, Long createTime) {
        this.id = id;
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
