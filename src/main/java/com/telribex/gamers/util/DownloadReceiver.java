/*
 * Bridges the system download-complete broadcast back to its ApkDownloader, which rechecks its own
 * stored download id on every delivery; the intent's contents are not read.
 */
package com.telribex.gamers.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {
    final ApkDownloader downloader;

    DownloadReceiver(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        downloader.checkDownloadStatus();
    }
}
