/*
 * Immutable carrier of a game id and a status int; nothing here checks that status is 0, 1 or 2.
 */
package com.telribex.gamers.event;

/**
 * A game's reservation state: 0 reserved, 1 not reserved, 2 sending.
 */
public class GameStatusEvent {
    private final String gameId;
    private final int status;

    public GameStatusEvent(String gameId, int status) {
        this.gameId = gameId;
        this.status = status;
    }

    public String getGameId() {
        return gameId;
    }

    public int getStatus() {
        return status;
    }
}
