/*
 * Immutable event carrying a reply's id and whether that reply is now liked; both values are fixed
 * at construction.
 */
package com.telribex.gamers.event;

/**
 * A reply was liked (agreed) or unliked.
 */
public class ReplyAgreeEvent {
    private final long replyId;
    private final boolean agreed;

    public ReplyAgreeEvent(long replyId, boolean agreed) {
        this.replyId = replyId;
        this.agreed = agreed;
    }

    public long getReplyId() {
        return replyId;
    }

    /**
     * True after a like, false after the like was withdrawn.
     */
    public boolean isAgreed() {
        return agreed;
    }
}
