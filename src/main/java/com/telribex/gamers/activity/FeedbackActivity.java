/*
 * Collects feedback text and a reply email, checks both, and sends them with ApiClient;
 * FeedbackResponseCallback handles the answer. The back view and the system back key both go
 * through confirmLeave. It closes directly when the text box is blank and otherwise asks in a
 * dialog with cancel and sure buttons.
 */
package com.telribex.gamers.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.UserSession;

import es.dmoral.toasty.Toasty;

/**
 * Sends feedback with a reply address. Leaving with unsent text asks first.
 */
public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.edt_content)
    EditText mEdtContent;
    @Bind(R.id.edt_email)
    EditText mEdtEmail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * The reply address starts as the account's email, when it has one.
     */
    @Override
    protected void setupScreen() {
        GamerUser user = UserSession.getUser();
        // An account without an email leaves the field as the layout has it.
        if (user != null && !TextUtils.isEmpty(user.getEmail())) {
            mEdtEmail.setText(user.getEmail());
        }
    }

    @OnClick({R.id.rlayout_back, R.id.txt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                confirmLeave();
                break;
            case R.id.txt_submit:
                // Content is trimmed before the check, so text of only spaces counts as empty, and
                // the trimmed strings are what gets sent.
                String content = mEdtContent.getText().toString().trim();
                String email = mEdtEmail.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toasty.error(getApplicationContext(), getString(R.string.feedback_content_empty),
                            Toast.LENGTH_SHORT, true).show();
                    return;
                }
                // This runs only after the content check, so an empty body is reported first even
                // when the email is also bad.
                if (!AppInfoUtils.isValidEmail(email)) {
                    Toasty.error(getApplicationContext(), getString(R.string.please_enter_a_valid_email),
                            Toast.LENGTH_SHORT, true).show();
                    return;
                }
                ApiClient.getInstance().submitFeedback(content, email).enqueue(new FeedbackResponseCallback(this));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, which would finish without asking.
        confirmLeave();
    }

    /**
     * Closes at once when nothing was typed; otherwise asks whether to drop the text.
     */
    private void confirmLeave() {
        // Trimmed as on submit: a box holding "  " trims to "", so the screen closes with no
        // dialog.
        if (TextUtils.isEmpty(mEdtContent.getText().toString().trim())) {
            finishFeedback();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.discard_feedback))
                .setNegativeButton(getString(R.string.cancel), new FeedbackDismissListener(this))
                .setPositiveButton(getString(R.string.sure), new FeedbackConfirmListener(this))
                .create()
                .show();
    }

    final void finishFeedback() {
        finishWithAnimation();
    }
}
