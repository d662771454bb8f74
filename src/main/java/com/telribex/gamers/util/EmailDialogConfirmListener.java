/*
 * Confirm handler for the email dialog: it validates the trimmed address and either dismisses and
 * forwards it, or keeps the dialog open and shows an error.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.model.Game;

final class EmailDialogConfirmListener implements View.OnClickListener {
    final EditText edtEmail;
    final android.support.v7.app.AlertDialog dialog;
    final int mode;
    final Context context;
    final Game game;
    final String fromAd;
    final TextView text;

    EmailDialogConfirmListener(EditText edtEmail, android.support.v7.app.AlertDialog dialog, int mode, Context context, Game game, String fromAd, TextView text) {
        this.edtEmail = edtEmail;
        this.dialog = dialog;
        this.mode = mode;
        this.context = context;
        this.game = game;
        this.fromAd = fromAd;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (AppInfoUtils.isValidEmail(edtEmail.getText().toString().trim())) {
            dialog.dismiss();
            // Pre-register mode reserves the game with the typed address; modify mode only updates
            // the stored reserve email.
            if (mode == CommentActions.MODE_PRE_REGISTER) {
                CommentActions.submitReserve(context, game, edtEmail.getText().toString().trim(), null, fromAd);
            } else {
                CommentActions.reserveByEmail(context, edtEmail.getText().toString().trim());
            }
        } else {
            // On invalid input the title is replaced by the error text and turned red, and the
            // field gets a red background; nothing here resets them, so they stay until the dialog
            // closes.
            text.setText(context.getString(R.string.please_enter_a_valid_email));
            edtEmail.setBackgroundResource(R.drawable.red_click_bg);
            text.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.red_error));
        }
    }
}
