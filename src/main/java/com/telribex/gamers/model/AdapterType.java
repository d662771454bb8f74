package com.telribex.gamers.model;

/**
 * function: 用来区分不同类型adapter的常量
 */
public class AdapterType {
    //正常列表样式
    public static final int COMMON = 0;
    //玩过的游戏（游戏OrApk）
    public static final int PLAYEDGAMEADAPTER = 1;
    //收藏的游戏
    public static final int FAVORITEGAME = 2;
    //搜索的搜索框（注意）
    public static final int SEARCH = 3;
    //游戏排行榜
    public static final int RANK = 4;
    //online
    public static final int ONLINREMINDER = 5;
    //新闻分类
    public static final int CATEGORY = 6;
}
