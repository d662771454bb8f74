package com.telribex.gamers.event;

/**
 * The rank cache of one category and period was refreshed.
 */
public class RefreshRankEvent {
    private final String category;
    private final String period;

    public RefreshRankEvent(String category, String period) {
        this.category = category;
        this.period = period;
    }

    public String getCategory() {
        return category;
    }

    public String getPeriod() {
        return period;
    }
}
