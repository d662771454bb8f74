package com.telribex.gamers.config;

/**
 * Puts the share SDK into its debug mode when set.
 */
public class ShareConfig {
    /**
     * Read after GamesApplication.onCreate has set AppConfig.IS_DEBUG.
     */
    public static boolean DEBUG = AppConfig.IS_DEBUG;
}
