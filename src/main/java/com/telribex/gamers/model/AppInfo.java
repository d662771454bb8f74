/*
 * Write-only record of one installed app with no getters: AppInfoUtils.getInstalledApps fills all
 * four fields from a PackageInfo, one record per app that is not a system app.
 */
package com.telribex.gamers.model;

/**
 * An installed app, as uploaded by sendInstallAppList.
 */
public class AppInfo {
    private String packageName;
    private String appName;
    private String versionName;
    /**
     * The integer PackageInfo.versionCode; versionName holds the display string.
     */
    private int versionCode;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
