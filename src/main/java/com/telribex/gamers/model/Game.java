/*
 * Carries one game's details as a mutable bean: text fields, counters, flags and lists, each with
 * a plain getter and setter that store or return the value with no checks or conversion. No method
 * derives one field from another, so scores, counts and flags stay as whatever was last set. Being
 * Serializable, a Game can go through Java serialization, which succeeds only if the lists and
 * their elements are serializable too.
 */
package com.telribex.gamers.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and earlier serialized Games may then fail to read back.
 */
public class Game implements Serializable {

    /**
     * 地区
     */
    private String gameRegionName;
    /**
     * Held apart from gameRegionName; no method keeps the two in step.
     */
    private String gameRegion;
    /**
     * 语言
     */
    private String gameLan;
    /**
     * 视频数
     */
    private int vCount;

    private String gameSeoId;
    private String gameCompanyName;
    private String gameCompanyCode;
    private String gameIcon;
    /**
     * 包名
     */
    private String packageName;
    /**
     * 是否有礼品
     */
    private boolean hasGift;
    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 游戏标签名称
     */
    private String gameLabelName;
    /**
     * 游戏标签code
     */
    private String gameLabelCode;

    /**
     * Flag set from outside only; it is not derived from registerUrl, registerType or
     * isRegistered.
     */
    private boolean canRegister;
    /**
     * 格式化的日期
     */
    private String aTimeFormat;

    private String registerUrl;
    /**
     * Kept as a plain String; nothing here checks it against the strings RegisterType.getType
     * returns, such as "offer_self".
     */
    private String registerType;
    /**
     * 预约注册数
     */
    private int regCount;

    private String gameDesc;
    /**
     * Each list field starts null and stays null until its setter runs, so callers must check for
     * null as well as empty.
     */
    private List<GVideo> gameVideos;
    private List<String> gamePics;
    private List<Gift> giftList;
    /**
     * 1-游戏，2-apk
     */
    private int gameType;
    private String gameUid;
    /**
     * totalScore and averageScore are stored separately; averageScore is not computed from
     * totalScore or scoreInfo here, so a caller setting one must set the other.
     */
    private int totalScore;
    private double averageScore;
    private String giftContent;
    /**
     * Reached only through getcCount/setcCount and getsCount/setsCount, whose names keep the
     * lowercase letter right after get and set.
     */
    private int cCount;
    private int sCount;

    private String downloadUrl;
    /**
     * 游戏开发商
     */
    private String gameAuthor;

    private List<String> gameBackground;

    private String gameTitle;

    /**
     * commentCount and cCount are separate fields; nothing here ties one to the other.
     */
    private int commentCount;

    private List<ScoreInfo> scoreInfo;

    /**
     * Field is named isCollected, but its accessors are isCollected() and setCollected(), so by
     * JavaBeans naming the property is "collected" while field-based tools see "isCollected"; the
     * same split holds for isRegistered and isSending.
     */
    private boolean isCollected;

    private String gameId;

    private boolean isRegistered;
    /**
     * 预约注册
     */
    private boolean isSending;

    /**
     * newsCount and videosCount sit beside vCount with no link between them; each keeps the last
     * value set.
     */
    private int newsCount;

    private int videosCount;
    /**
     * apk来源
     */
    private String urlSource;

    //版本号
    private String gameEval;

    public String getGameRegionName() {
        return gameRegionName;
    }

    public void setGameRegionName(String gameRegionName) {
        this.gameRegionName = gameRegionName;
    }

    public String getGameRegion() {
        return gameRegion;
    }

    public void setGameRegion(String gameRegion) {
        this.gameRegion = gameRegion;
    }

    public String getGameLan() {
        return gameLan;
    }

    public void setGameLan(String gameLan) {
        this.gameLan = gameLan;
    }

    public int getvCount() {
        return vCount;
    }

    public void setvCount(int vCount) {
        this.vCount = vCount;
    }

    public String getGameSeoId() {
        return gameSeoId;
    }

    public void setGameSeoId(String gameSeoId) {
        this.gameSeoId = gameSeoId;
    }

    public String getGameCompanyName() {
        return gameCompanyName;
    }

    public void setGameCompanyName(String gameCompanyName) {
        this.gameCompanyName = gameCompanyName;
    }

    public String getGameCompanyCode() {
        return gameCompanyCode;
    }

    public void setGameCompanyCode(String gameCompanyCode) {
        this.gameCompanyCode = gameCompanyCode;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * hasGift is its own flag; it is not checked against giftList or giftContent, so a game can
     * report a gift while its list is empty or null.
     */
    public boolean isHasGift() {
        return hasGift;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameLabelName() {
        return gameLabelName;
    }

    public void setGameLabelName(String gameLabelName) {
        this.gameLabelName = gameLabelName;
    }

    public String getGameLabelCode() {
        return gameLabelCode;
    }

    public void setGameLabelCode(String gameLabelCode) {
        this.gameLabelCode = gameLabelCode;
    }

    public boolean isCanRegister() {
        return canRegister;
    }

    public void setCanRegister(boolean canRegister) {
        this.canRegister = canRegister;
    }

    /**
     * Returns the stored text as given; no formatting or parsing of dates happens in this class.
     */
    public String getaTimeFormat() {
        return aTimeFormat;
    }

    public void setaTimeFormat(String aTimeFormat) {
        this.aTimeFormat = aTimeFormat;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public int getRegCount() {
        return regCount;
    }

    public void setRegCount(int regCount) {
        this.regCount = regCount;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this Game.
     */
    public List<GVideo> getGameVideos() {
        return gameVideos;
    }

    /**
     * Stores the caller's list reference; later changes to that list by the caller are seen here
     * too.
     */
    public void setGameVideos(List<GVideo> gameVideos) {
        this.gameVideos = gameVideos;
    }

    public List<String> getGamePics() {
        return gamePics;
    }

    public void setGamePics(List<String> gamePics) {
        this.gamePics = gamePics;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    /**
     * Returns whatever was set; nothing limits it to the 1 or 2 described on the field, and it
     * defaults to 0.
     */
    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getGameUid() {
        return gameUid;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public int getcCount() {
        return cCount;
    }

    public void setcCount(int cCount) {
        this.cCount = cCount;
    }

    public int getsCount() {
        return sCount;
    }

    public void setsCount(int sCount) {
        this.sCount = sCount;
    }

    public List<String> getGameBackground() {
        return gameBackground;
    }

    public void setGameBackground(List<String> gameBackground) {
        this.gameBackground = gameBackground;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public String getGameAuthor() {
        return gameAuthor;
    }

    public void setGameAuthor(String gameAuthor) {
        this.gameAuthor = gameAuthor;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public List<ScoreInfo> getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(List<ScoreInfo> scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public String getGameEval() {
        return gameEval;
    }

    public void setGameEval(String gameEval) {
        this.gameEval = gameEval;
    }

    /**
     * Returns the raw string; it is not converted to UrlSource, whose getSource values are "apk"
     * and "google".
     */
    public String getUrlSource() {
        return urlSource;
    }

    public void setUrlSource(String urlSource) {
        this.urlSource = urlSource;
    }
}
