/*
 * Immutable message naming a comment and its new agreed state; both fields are final and set once.
 */
package com.telribex.gamers.event;

/**
 * A comment was liked (agreed) or unliked.
 */
public class AgreeEvent {
    private final long commentId;
    /**
     * true after a like, false after it is withdrawn.
     */
    private final boolean agreed;

    public AgreeEvent(long commentId, boolean agreed) {
        this.commentId = commentId;
        this.agreed = agreed;
    }

    public long getCommentId() {
        return commentId;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
