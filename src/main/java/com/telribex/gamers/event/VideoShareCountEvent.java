/*
 * Immutable event pairing a video id with that video's share count, both fixed at construction.
 */
package com.telribex.gamers.event;

/**
 * A video's new share total.
 */
public class VideoShareCountEvent {
    private final long videoId;
    /**
     * An int total, the same type as GameVideo's sCount.
     */
    private final int shareCount;

    public VideoShareCountEvent(long videoId, int shareCount) {
        this.videoId = videoId;
        this.shareCount = shareCount;
    }

    public long getVideoId() {
        return videoId;
    }

    public int getShareCount() {
        return shareCount;
    }
}
