/*
 * Cancels the given countdown when a dialog is dismissed, so its ticks stop updating views once
 * the dialog is gone.
 */
package com.telribex.gamers.util;

import android.content.DialogInterface;
import android.os.CountDownTimer;

final class TimerCancelListener implements DialogInterface.OnDismissListener {
    final CountDownTimer timer;

    TimerCancelListener(CountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        timer.cancel();
    }
}
