package com.telribex.gamers.event;

/**
 * The rank cache of one category and region was refreshed.
 */
public class RefreshRankEvent {
    private final String category;
    private final String regionCode;

    /**
     * Category comes first, then region code; both are Strings, so a swapped call still compiles.
     */
    public RefreshRankEvent(String category, String regionCode) {
        this.category = category;
        this.regionCode = regionCode;
    }

    public String getCategory() {
        return category;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
