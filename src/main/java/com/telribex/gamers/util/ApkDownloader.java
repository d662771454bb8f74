/*
 * Downloads an APK through the system DownloadManager and opens the package installer once it
 * finishes. download enqueues the request, remembers its id and registers a DownloadReceiver for
 * the completion broadcast. The receiver calls back into checkDownloadStatus, which queries that
 * id and either reports failure or hands off to installApk. Both of those paths unregister the
 * receiver. download must run before any status check, because downloadManager and downloadId are
 * set only there.
 */
package com.telribex.gamers.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/**
 * 封装文件下载逻辑
 */
public class ApkDownloader {

    /**
     * Id returned by enqueue; each call to download overwrites it, so only the latest request is
     * tracked.
     */
    private long downloadId;
    private Context context;
    private DownloadManager downloadManager;
    private BroadcastReceiver receiver;

    public ApkDownloader(Context context) {
        // Created once per downloader, with a back reference so the broadcast can reach
        // checkDownloadStatus.
        receiver = new DownloadReceiver(this);
        this.context = context;
    }

    public void download(String url, String appName) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility( DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(appName);
        // Saves under the app's external files Downloads folder as appName plus ".apk", e.g.
        // "Chess" becomes Chess.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        request.setMimeType("application/vnd.android.package-archive");
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        Toast.makeText(context, "已添加到下载队列", Toast.LENGTH_SHORT).show();
        // Matches the completion broadcast by action only, which is why checkDownloadStatus looks
        // the status up again by the stored id.
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    final void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // With no row for the id, nothing happens before the cursor closes. Statuses other than
        // failed or successful, such as running or paused, fall to default and leave the receiver
        // registered for a later broadcast.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    context.unregisterReceiver(receiver);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    installApk();
                    break;
                default:
                    break;
            }
        }
        c.close();
    }

    private void installApk() {
        // A null Uri skips the installer but still unregisters the receiver below.
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
        context.unregisterReceiver(receiver);
    }

}
