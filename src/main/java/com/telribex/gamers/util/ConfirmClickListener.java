package com.telribex.gamers.util;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Positive button of UiUtils.showConfirmDialog: the message has been read, so the dialog closes.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Context context;

    ConfirmClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored: whatever button uses this listener, the dialog only closes.
        dialog.dismiss();
    }
}
