package com.telribex.gamers.event;

/**
 * A game was added to or removed from the favourites.
 */
public class CollectEvent {
    /**
     * gameId is a String here, while the cached tables store game ids as Long.
     */
    private final String gameId;
    private final boolean collected;

    public CollectEvent(String gameId, boolean collected) {
        this.gameId = gameId;
        this.collected = collected;
    }

    public String getGameId() {
        return gameId;
    }

    public boolean isCollected() {
        return collected;
    }
}
