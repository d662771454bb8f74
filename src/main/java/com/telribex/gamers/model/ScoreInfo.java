package com.telribex.gamers.model;

import java.io.Serializable;

/**
 * How many ratings gave one score (1 to 5).
 */
public class ScoreInfo implements Serializable {
    private int score;
    private int count;

    public int getScore() {
        return score;
    }

    /**
     * count is how many ratings gave this score, for example score 5 with count 12.
     */
    public int getCount() {
        return count;
    }
}
