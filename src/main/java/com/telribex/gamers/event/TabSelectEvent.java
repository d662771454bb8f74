package com.telribex.gamers.event;

/**
 * A tab of the message screen was selected.
 */
public class TabSelectEvent {
    private final int tab;

    /**
     * No range check is made on tab here; any int is accepted.
     */
    public TabSelectEvent(int tab) {
        this.tab = tab;
    }
}
