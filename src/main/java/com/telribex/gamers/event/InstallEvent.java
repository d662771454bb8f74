/*
 * Immutable carrier of a package name and whether that package is now installed, both fixed at
 * construction.
 */
package com.telribex.gamers.event;

/**
 * An app was installed or removed.
 */
public class InstallEvent {
    private final String packageName;
    private final boolean installed;

    public InstallEvent(String packageName, boolean installed) {
        this.packageName = packageName;
        this.installed = installed;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isInstalled() {
        return installed;
    }
}
