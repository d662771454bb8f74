/*
 * Immutable event pairing a video id with that video's watch count, both fixed at construction.
 */
package com.telribex.gamers.event;

/**
 * A video's new watch total.
 */
public class WatchVideoEvent {
    private final long videoId;
    /**
     * An int total, the same type as GameVideo's vCount.
     */
    private final int watchCount;

    public WatchVideoEvent(long videoId, int watchCount) {
        this.videoId = videoId;
        this.watchCount = watchCount;
    }

    public long getVideoId() {
        return videoId;
    }

    public int getWatchCount() {
        return watchCount;
    }
}
