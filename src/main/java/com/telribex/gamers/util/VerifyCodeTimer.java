/*
 * Countdown that shows the remaining seconds on a button and, when it ends, re-enables the button,
 * restores its color and resets its label.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.telribex.gamers.R;

final class VerifyCodeTimer extends CountDownTimer {

    final TextView button;
    final Context context;

    VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 59999 ms left shows 59; the format string is the localized
        // label followed by (%d).
        button.setText(String.format(context.getString(R.string.get_verification_code_again) + "(%d)", (millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_nor));
        button.setText(context.getString(R.string.get_verification_code_again));
    }
}
