/*
 * Dialog button handler that copies the activity's contact text to the clipboard and then closes
 * the dialog.
 */
package com.telribex.gamers.activity;

import android.view.View;

import com.telribex.gamers.util.AppInfoUtils;

class CopyContactListener implements View.OnClickListener {
    final PersonalCenterActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    CopyContactListener(PersonalCenterActivity activity,
        android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so it matches what mTxtContactUs shows then.
        AppInfoUtils.copyToClipboard(activity,activity.mTxtContactUs.getText().toString());
        dialog.dismiss();
    }
}
