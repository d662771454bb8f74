/*
 * Holds three int counters, collectedCount, downloadedCount and registeredCount, each starting at
 * 0 and settable to any value; no method adds to them or checks them against each other.
 */
package com.telribex.gamers.model;

public class BehaviorInfo {
    private int collectedCount;

    private int downloadedCount;

    private int registeredCount;

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public int getDownloadedCount() {
        return downloadedCount;
    }

    public void setDownloadedCount(int downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    public int getRegisteredCount() {
        return registeredCount;
    }

    public void setRegisteredCount(int registeredCount) {
        this.registeredCount = registeredCount;
    }
}
