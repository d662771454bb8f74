/*
 * Holds a score summary whose fields match Game's scoreInfo, cCount, totalScore, commentCount and
 * averageScore by name and type; nothing here copies values into a Game, and averageScore is
 * stored as set rather than computed from totalScore.
 */
package com.telribex.gamers.model;

import java.util.List;

public class ScoreEntry {
    /**
     * Null until setScoreInfo runs; getScoreInfo returns the stored list itself.
     */
    private List<ScoreInfo> scoreInfo;
    private int cCount;
    private int totalScore;
    private int commentCount;
    private double averageScore;

    public List<ScoreInfo> getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(List<ScoreInfo> scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public int getcCount() {
        return cCount;
    }

    public void setcCount(int cCount) {
        this.cCount = cCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }
}
