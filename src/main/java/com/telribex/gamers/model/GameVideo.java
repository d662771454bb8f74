/*
 * A game video with its like, share and play counters. The ids, title, source, path, pictures and
 * duration are only read. The three counters and the liked flag also have setters. WatchVideoEvent
 * and VideoShareCountEvent carry new totals keyed by the same videoId.
 */
package com.telribex.gamers.model;

import java.io.Serializable;
import java.util.List;

/**
 * A game video. Serializable, since it travels in Bundles.
 */
public class GameVideo implements Serializable {
    /**
     * The key that WatchVideoEvent and VideoShareCountEvent use to name a video.
     */
    private long videoId;
    private String gameId;
    private String videoTitle;
    private String videoFrom;
    /**
     * 视频地址
     */
    private String videoPath;
    /**
     * 封面图, the first one is shown
     */
    private List<String> videoPicPath;
    /**
     * milliseconds
     */
    private long duration;
    /**
     * 点赞数
     */
    private int lCount;
    /**
     * 分享数
     */
    private int sCount;
    /**
     * 播放数
     */
    private int vCount;
    /**
     * The accessors follow the isX()/setX() pattern: isLiked() and setLiked().
     */
    private boolean isLiked;

    public long getVideoId() {
        return videoId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoFrom() {
        return videoFrom;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public List<String> getVideoPicPath() {
        return videoPicPath;
    }

    /**
     * In milliseconds, so 90000 means 1:30.
     */
    public long getDuration() {
        return duration;
    }

    public int getlCount() {
        return lCount;
    }

    public void setlCount(int lCount) {
        this.lCount = lCount;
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

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }
}
