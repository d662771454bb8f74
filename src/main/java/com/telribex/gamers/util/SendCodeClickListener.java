/*
 * Handles a tap on the send-code control: it checks the typed phone number against a regex and,
 * when it passes, disables the submit view, starts the countdown timer and asks CommentActions to
 * send a code. The mode picks the request: pre-register mode calls sendEmailCode, while modify
 * mode first rejects a number equal to the signed-in user's phone and then calls sendPhoneCode.
 * Invalid input marks the field and message in red and sends nothing, and any other mode does
 * nothing after validation.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telribex.gamers.R;

final class SendCodeClickListener implements View.OnClickListener {
    final EditText phoneInput;
    final String checkRegex;
    final TextView errorText;
    final Context context;
    final int mode;
    final TextView submitButton;
    final CountDownTimer timer;

    SendCodeClickListener(EditText phoneInput, String checkRegex, TextView errorText, Context context, int mode, TextView submitButton, CountDownTimer timer) {
        this.phoneInput = phoneInput;
        this.checkRegex = checkRegex;
        this.errorText = errorText;
        this.context = context;
        this.mode = mode;
        this.submitButton = submitButton;
        this.timer = timer;
    }

    @Override
    public void onClick(final View view) {
        // Trimmed so surrounding spaces neither fail the regex check nor defeat the comparison
        // with the current phone.
        String newPhone = phoneInput.getText().toString().trim();
        if (!AppInfoUtils.isValidPhone(newPhone, checkRegex)) {
            errorText.setText(context.getString(R.string.please_enter_a_valid_phone));
            phoneInput.setBackgroundResource(R.drawable.red_click_bg);
            errorText.setTextColor(ContextCompat.getColor(context, R.color.red_error));
            return;
        }
        if (mode == CommentActions.MODE_PRE_REGISTER) {
            submitButton.setBackgroundColor(ContextCompat.getColor(context, R.color.enable));
            // Disabled here and never re-enabled by this class; VerifyCodeTimer.onFinish does that
            // for the view it holds.
            submitButton.setEnabled(false);
            phoneInput.setBackgroundResource(R.drawable.edit_bg);
            errorText.setTextColor(Color.BLACK);
            errorText.setText(context.getString(R.string.pre_register_info));
            timer.start();
            CommentActions.sendEmailCode(newPhone);

        } else if (mode == CommentActions.MODE_MODIFY) {
            // A number equal to the stored one is refused before any timer starts or request is
            // sent.
            if (newPhone.equals(UserSession.getUser().getPhone())) {
                errorText.setText(context.getString(R.string.pre_register_info_not_change));
                phoneInput.setBackgroundResource(R.drawable.red_click_bg);
                errorText.setTextColor(ContextCompat.getColor(context, R.color.red_error));
                return;
            }
            submitButton.setBackgroundColor(ContextCompat.getColor(context, R.color.enable));
            submitButton.setEnabled(false);
            phoneInput.setBackgroundResource(R.drawable.edit_bg);
            errorText.setTextColor(Color.BLACK);
            errorText.setText(context.getString(R.string.pre_register_info));
            timer.start();
            CommentActions.sendPhoneCode(newPhone);
        }
    }
}
