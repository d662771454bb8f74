/*
 * Dialog button handler that clears the personal center activity's cache and then dismisses the
 * dialog.
 */
package com.telribex.gamers.activity;

import android.content.DialogInterface;

class PersonalCenterConfirmListener implements DialogInterface.OnClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterConfirmListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cache is cleared before the dialog closes.
        activity.clearCache();
        dialog.dismiss();
    }
}
