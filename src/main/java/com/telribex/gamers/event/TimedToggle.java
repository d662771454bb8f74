package com.telribex.gamers.event;

/**
 * A reply was liked (agreed) or unliked; getTimestamp() returns the reply id.
 */
public class TimedToggle {
    private final long replyId;
    private final boolean agreed;

    public TimedToggle(long replyId, boolean agreed) {
        this.replyId = replyId;
        this.agreed = agreed;
    }

    public long getTimestamp() {
        return replyId;
    }

    public boolean getEnabled() {
        return agreed;
    }
}
