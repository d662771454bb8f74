package com.telribex.gamers.event;

/**
 * A comment or reply was posted; commentId is the comment it belongs to.
 */
public class CommentAddedEvent {
    private final long commentId;

    /**
     * The id is a primitive long, so it can never be null; a sender must always supply one.
     */
    public CommentAddedEvent(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentId() {
        return commentId;
    }
}
