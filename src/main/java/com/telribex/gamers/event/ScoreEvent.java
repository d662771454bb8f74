/*
 * Immutable event pairing a game id with the game's recomputed average score, both set once.
 */
package com.telribex.gamers.event;

/**
 * A game's new average score.
 */
public class ScoreEvent {
    /**
     * A double, unlike the float score held by a single Comment.
     */
    private final double score;
    private final String gameId;

    public ScoreEvent(double score, String gameId) {
        this.score = score;
        this.gameId = gameId;
    }

    public double getScore() {
        return score;
    }

    public String getGameId() {
        return gameId;
    }
}
