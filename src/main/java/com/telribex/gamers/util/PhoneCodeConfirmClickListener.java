/*
 * Confirm handler for the phone and code dialog. It trims both inputs, checks the phone against
 * the given regex through AppInfoUtils, and then requires a non-empty code. The first check that
 * fails writes its message in red into the error text, gives that input a red background and
 * leaves the dialog open. When both checks pass, the dialog is dismissed and mode chooses which
 * action runs.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.model.Game;

final class PhoneCodeConfirmClickListener implements View.OnClickListener {
    final String checkRegex;
    final Context context;
    final android.support.v7.app.AlertDialog dialog;
    final EditText codeInput;
    final EditText phoneInput;
    final Game game;
    /**
     * Compared with CommentActions.MODE_PRE_REGISTER; any other value runs phone verification.
     */
    final int mode;
    /**
     * Passed on, together with game, only in pre-register mode.
     */
    final String source;
    final TextView errorText;

    PhoneCodeConfirmClickListener(EditText phoneInput, EditText codeInput, String checkRegex, TextView errorText, Context context, android.support.v7.app.AlertDialog dialog, int mode, Game game, String source) {
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.checkRegex = checkRegex;
        this.errorText = errorText;
        this.context = context;
        this.dialog = dialog;
        this.mode = mode;
        this.game = game;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        String phone = this.phoneInput.getText().toString().trim();
        String code = this.codeInput.getText().toString().trim();
        // Only one error shows at a time: with a bad phone and an empty code, only the phone
        // message appears.
        if (!AppInfoUtils.isValidPhone(phone, this.checkRegex)) {
            this.errorText.setText(this.context.getString(R.string.please_enter_a_valid_phone));
            this.phoneInput.setBackgroundResource(R.drawable.red_click_bg);
            this.errorText.setTextColor(ContextCompat.getColor(this.context, R.color.red_error));
        } else if (TextUtils.isEmpty(code)) {
            this.errorText.setText(this.context.getString(R.string.please_enter_a_valid_code));
            this.codeInput.setBackgroundResource(R.drawable.red_click_bg);
            this.errorText.setTextColor(ContextCompat.getColor(this.context, R.color.red_error));
        } else {
            this.dialog.dismiss();
            if (this.mode == CommentActions.MODE_PRE_REGISTER) {
                CommentActions.submitReserve(this.context, this.game, phone, code, this.source);
            } else {
                CommentActions.verifyPhoneCode(this.context, phone, code);
            }
        }
    }
}
