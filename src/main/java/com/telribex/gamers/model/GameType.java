package com.telribex.gamers.model;

/**
 * function: 游戏类型
 */
public enum GameType {
    /**
     * Compare getType() with Game.gameType (1-游戏, 2-apk).
     */
    ONLINE(1);
    private int type;

    GameType(int type) {
        this.type = type;
    }

    /**
     * Compare with an int, not ordinal(): ONLINE has ordinal 0 but type 1.
     */
    public int getType() {
        return type;
    }
}
