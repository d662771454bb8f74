/*
 * Dialog button handler that only dismisses the dialog and leaves the personal center activity's
 * state as it was.
 */
package com.telribex.gamers.activity;

import android.content.DialogInterface;

class PersonalCenterDismissListener implements DialogInterface.OnClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterDismissListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
