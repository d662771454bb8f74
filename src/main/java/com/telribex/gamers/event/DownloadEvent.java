package com.telribex.gamers.event;

/**
 * Whether a game's download was recorded by the server.
 */
public class DownloadEvent {
    private final String gameId;
    private final boolean ok;

    /**
     * gameId is the String form, as in the other game events.
     */
    public DownloadEvent(String gameId, boolean ok) {
        this.gameId = gameId;
        this.ok = ok;
    }
}
