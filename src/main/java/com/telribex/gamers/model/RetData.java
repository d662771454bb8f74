/*
 * Generic list payload: appTopAdList and list both hold items of the same type T, alongside a
 * PageInfo, a ScoreEntry and an unread count.
 */
package com.telribex.gamers.model;

import java.util.List;

public class RetData<T> {
    private List<T> appTopAdList;
    private List<T> list;
    private PageInfo pageInfo;
    private ScoreEntry scoreInfo;
    /**
     * Defaults to 0 when never set; the list and object fields default to null, so read them with
     * null checks.
     */
    private int unreadCount;

    public List<T> getAppTopAdList() {
        return appTopAdList;
    }

    public void setAppTopAdList(List<T> appTopAdList) {
        this.appTopAdList = appTopAdList;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ScoreEntry getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(ScoreEntry scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
