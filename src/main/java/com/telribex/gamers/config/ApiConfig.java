package com.telribex.gamers.config;

/**
 * Addresses of the analytics SDK.
 */
public class ApiConfig {
    /**
     * Both values are fixed when ApiConfig is first loaded, from SERVER as it is at that moment.
     */
    public static String SENSORS_SERVER_URL = AppConfig.SERVER + "sa";
    public static String SENSORS_CONFIGURE_URL = AppConfig.SERVER + "sa/config";
}
