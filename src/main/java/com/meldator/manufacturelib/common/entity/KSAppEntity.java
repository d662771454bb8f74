/*
 * Plain bean for the app part of the request envelope. AppInfo fills it from the caller's name and
 * channel and from the package manager's name and version, and JsonUtil moves it to and from JSON
 * through the no-arg constructor and accessors.
 */
package com.meldator.manufacturelib.common.entity;

/**
 * The "app" part of every request body: which app asks, in which version and channel.
 */
public class KSAppEntity extends KSBaseEntity {
    private String appName;
    private String channel;
    private String packageName;
    private String versionName;
    /**
     * Stays 0, with versionName null, when AppInfo's package lookup fails.
     */
    private int versionCode;

    public KSAppEntity() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
