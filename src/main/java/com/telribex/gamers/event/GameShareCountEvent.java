/*
 * Immutable carrier of a game id and its share total; the constructor takes the game id first.
 */
package com.telribex.gamers.event;

/**
 * A game's new share total.
 */
public class GameShareCountEvent {
    private final String gameId;
    private final int shareCount;

    public GameShareCountEvent(String gameId, int shareCount) {
        this.gameId = gameId;
        this.shareCount = shareCount;
    }

    public String getGameId() {
        return gameId;
    }

    public int getShareCount() {
        return shareCount;
    }
}
