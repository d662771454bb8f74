/*
 * One message-center item as received: its sender, text, the game and comment it points to, its
 * time and a read flag. Every field is only read except the read flag, which setReaded changes.
 */
package com.telribex.gamers.model;

/**
 * A message-center item. type and tabType take the values in MessageType.
 */
public class Msg {
    /**
     * The same long type as ReadMessageEvent's msgId.
     */
    private long id;
    private int type;
    private int tabType;
    private String gameId;
    private long commentId;
    private String fromUserName;
    private String comments;
    /**
     * epoch milliseconds
     */
    private long cTime;
    /**
     * The accessors are isReaded() and setReaded(), following the isX pattern.
     */
    private boolean isReaded;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getTabType() {
        return tabType;
    }

    public String getGameId() {
        return gameId;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getComments() {
        return comments;
    }

    public long getcTime() {
        return cTime;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }
}
