package com.telribex.gamers.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a game, or a reply to one (replyId set; pReplyId is 0 for a reply to the
 * comment itself, else the reply answered, whose author is rUserName).
 * Serializable, since it travels in Bundles.
 */
public class Comment implements Serializable, Cloneable {
    private long commentId;
    private long replyId;
    private long pReplyId;
    private String gameId;
    private String uid;
    private String userName;
    private String rUserName;
    /**
     * 评论内容
     */
    private String comments;
    private float score;
    /**
     * 创建时间, epoch milliseconds
     */
    private long cTime;
    /**
     * 点赞数
     */
    private int aCount;
    /**
     * 回复数
     */
    private int rCount;
    /**
     * Boolean fields named isX get accessors isX() and setX(), as in Game.
     */
    private boolean isAgreed;
    private boolean isRegistered;
    /**
     * clone shares this list, so adding to or removing from it shows in both copies.
     */
    private List<Comment> replyList;
    /**
     * Display state of the list only; never sent or received.
     */
    private transient boolean fold;

    public long getCommentId() {
        return commentId;
    }

    public long getReplyId() {
        return replyId;
    }

    public long getpReplyId() {
        return pReplyId;
    }

    public void setpReplyId(long pReplyId) {
        this.pReplyId = pReplyId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getrUserName() {
        return rUserName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public long getcTime() {
        return cTime;
    }

    public int getaCount() {
        return aCount;
    }

    public void setaCount(int aCount) {
        this.aCount = aCount;
    }

    public int getrCount() {
        return rCount;
    }

    public void setrCount(int rCount) {
        this.rCount = rCount;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    public void setAgreed(boolean agreed) {
        isAgreed = agreed;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public List<Comment> getReplyList() {
        return replyList;
    }

    /**
     * False after Java deserialization, since the field is transient, for example after a Bundle
     * round trip.
     */
    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    /**
     * Shallow copy: replyList is shared with the original.
     */
    @Override
    public Comment clone() {
        try {
            // super.clone copies every field, fold included; nested replies are the same objects.
            return (Comment) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
