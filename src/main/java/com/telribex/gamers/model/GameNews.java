/*
 * Carries one news item as a mutable bean and, as a MultiItemEntity for the
 * BaseRecyclerViewAdapterHelper library, reports which of three layouts it needs from how many
 * pictures it has. All fields are plain values set and read through accessors; only getItemType
 * computes anything, and it reads newsPics at call time, so changing the list changes the reported
 * type.
 */
package com.telribex.gamers.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯
 */

public class GameNews implements MultiItemEntity, Serializable {
    private String newsBody;

    private long newsId;

    private int sCount;

    private int vCount;

    private long aTime;

    private String gameId;

    private String newsFrom;

    private List<String> newsPics;

    private String newsTitle;

    private String newsDesc;

    public static final int NEWS_TYPE_1 = 1;//no image
    public static final int NEWS_TYPE_2 = 2;//one or two images
    public static final int NEWS_TYPE_3 = 3;//three or more images

    public String getNewsBody() {
        return newsBody;
    }

    public void setNewsBody(String newsBody) {
        this.newsBody = newsBody;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public int getsCount() {
        return sCount;
    }

    public void setsCount(int sCount) {
        this.sCount = sCount;
    }

    public int getvCount() {
        return vCount;
    }

    public void setvCount(int vCount) {
        this.vCount = vCount;
    }

    public long getaTime() {
        return aTime;
    }

    public void setaTime(long aTime) {
        this.aTime = aTime;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getNewsFrom() {
        return newsFrom;
    }

    public void setNewsFrom(String newsFrom) {
        this.newsFrom = newsFrom;
    }

    public List<String> getNewsPics() {
        return newsPics;
    }

    public void setNewsPics(List<String> newsPics) {
        this.newsPics = newsPics;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    /**
     * Starts at NEWS_TYPE_3 and lowers it: null or empty newsPics gives NEWS_TYPE_1, one or two
     * pictures give NEWS_TYPE_2, three or more keep NEWS_TYPE_3. For example, a list of 2 passes
     * size() > 0 and size() < 3, so the result is 2; a list of 5 fails the second test and stays
     * 3.
     */
    @Override
    public int getItemType() {
        int type = NEWS_TYPE_3;
        if (newsPics != null && newsPics.size() > 0) {
            if (newsPics.size() < 3) {
                type = NEWS_TYPE_2;
            }
        } else {
            type = NEWS_TYPE_1;
        }
        return type;
    }
}
