package com.telribex.gamers.config;

/**
 * Logs HTTP bodies when set.
 */
public class HttpLogConfig {
    /**
     * Read after GamesApplication.onCreate has set AppConfig.IS_DEBUG.
     */
    public static boolean DEBUG = AppConfig.IS_DEBUG;
}
