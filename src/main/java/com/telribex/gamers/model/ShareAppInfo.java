package com.telribex.gamers.model;

import android.graphics.drawable.Drawable;

/**
 * An installed app offered as a share target.
 */
public class ShareAppInfo {
    private String appName;
    private Drawable appIcon;

    /**
     * There are no setters, so both values stay as the object was built.
     */
    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
