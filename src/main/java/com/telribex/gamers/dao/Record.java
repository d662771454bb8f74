/*
 * Plain entity for one search history entry, with no id field of its own. Its four values go in
 * through the constructor or setters and come out through the getters, unchecked.
 */
package com.telribex.gamers.dao;

/**
 * Entity mapped to table "RECORD".
 * A search history entry.
 */
public class Record {

    private String name;
    /**
     * Boxed, so it may be null when no time has been set.
     */
    private Long updateTime;
    /**
     * sortKey and pinyinUnitsJson are kept as given; this class neither derives sortKey nor parses
     * the JSON.
     */
    private String sortKey;
    private String pinyinUnitsJson;

    public Record() {
    }

    /**
     * Arguments follow the field order: name, updateTime, sortKey, pinyinUnitsJson.
     */
    public Record(String name, Long updateTime, String sortKey, String pinyinUnitsJson) {
        this.name = name;
        this.updateTime = updateTime;
        this.sortKey = sortKey;
        this.pinyinUnitsJson = pinyinUnitsJson;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getPinyinUnitsJson() {
        return pinyinUnitsJson;
    }

    public void setPinyinUnitsJson(String pinyinUnitsJson) {
        this.pinyinUnitsJson = pinyinUnitsJson;
    }

}
