/*
 * Immutable carrier of a numeric video id and the new liked flag, both final.
 */
package com.telribex.gamers.event;

/**
 * A video was liked or unliked.
 */
public class LikeEvent {
    private final long videoId;
    private final boolean liked;

    public LikeEvent(long videoId, boolean liked) {
        this.videoId = videoId;
        this.liked = liked;
    }

    public long getVideoId() {
        return videoId;
    }

    public boolean isLiked() {
        return liked;
    }
}
