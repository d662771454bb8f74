package com.telribex.gamers.update;

import android.content.Context;
import android.content.DialogInterface;

import com.telribex.gamers.R;
import com.telribex.gamers.util.ApkDownloader;

/**
 * "Update now": the new apk is downloaded by the system download manager and offered for
 * installation when it is complete (ApkDownloader).
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final String downloadUrl;

    UpdateConfirmListener(Context context, String downloadUrl) {
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The app's name goes to ApkDownloader with the url. If this call throws, the dismiss
        // below is never reached and the dialog stays open.
        new ApkDownloader(context).download(downloadUrl, context.getString(R.string.app_name));
        dialog.dismiss();
    }
}
