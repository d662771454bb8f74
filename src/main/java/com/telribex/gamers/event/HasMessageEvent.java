package com.telribex.gamers.event;

/**
 * The unread state changed: 1 when a new message was pushed, 0 after the counts were fetched.
 */
public class HasMessageEvent {
    /**
     * The documented values are 0 and 1, so this works as a flag rather than a tally.
     */
    private final int count;

    public HasMessageEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
