/*
 * Immutable carrier of a comment count and a game id; the constructor takes the count first, then
 * the id.
 */
package com.telribex.gamers.event;

/**
 * The number of comments loaded for a game.
 */
public class CommentCountEvent {
    private final int commentCount;
    private final String gameId;

    public CommentCountEvent(int commentCount, String gameId) {
        this.commentCount = commentCount;
        this.gameId = gameId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getGameId() {
        return gameId;
    }
}
