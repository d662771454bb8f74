/*
 * Drives the sign-up form. setupScreen sets the register button's state once, afterTextChanged
 * keeps it in step with the three fields as they change, and onClick handles back, submit and the
 * protocol link. A submit with matching passwords disables the button and hands the trimmed
 * username and the untrimmed password to LoginManager.login.
 */
package com.telribex.gamers.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;

import es.dmoral.toasty.Toasty;

/**
 * Registers an account by username and password (typed twice). RegisterResultHandler turns the
 * result into a toast and, on success, result 102 for the login screen.
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.edt_account)
    EditText mEdtAccount;
    @Bind(R.id.edt_password)
    EditText mEdtPassword;
    @Bind(R.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @Bind(R.id.btn_register)
    TextView mBtnRegister;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        // Runs the check before any typing, so the button starts disabled and grey while the
        // fields are empty.
        afterTextChanged();
    }

    /**
     * The register button is enabled only when all three fields hold text.
     */
    @OnTextChanged(value = {R.id.edt_account, R.id.edt_password, R.id.edt_password_again},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged() {
        // Only the account is trimmed. An account of "  " counts as empty and keeps the button
        // off, while a password of one space counts as filled.
        boolean filled = !TextUtils.isEmpty(mEdtAccount.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtPassword.getText().toString())
                && !TextUtils.isEmpty(mEdtPasswordAgain.getText().toString());
        mBtnRegister.setEnabled(filled);
        mBtnRegister.setBackgroundResource(filled ? R.drawable.blue_click_bg2 : R.drawable.enable_bg1);
    }

    @OnClick({R.id.rlayout_back, R.id.btn_register, R.id.txt_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.btn_register:
                String username = mEdtAccount.getText().toString().trim();
                String password = mEdtPassword.getText().toString();
                // The match is exact, spaces included. "abc " against "abc" shows the error toast
                // and returns with the button still enabled.
                if (!password.equals(mEdtPasswordAgain.getText().toString())) {
                    Toasty.error(getApplicationContext(), getString(R.string.passwords_not_match),
                            Toast.LENGTH_SHORT, true).show();
                    return;
                }
                // Disabled until RegisterResultHandler restores it, so one tap sends one request.
                mBtnRegister.setEnabled(false);
                mBtnRegister.setBackgroundResource(R.drawable.enable_bg1);
                LoginManager.login(LoginManager.TYPE_ACCOUNT,
                        new RegisterResultHandler(this, username, password), username, password);
                break;
            case R.id.txt_protocol:
                // The protocol screen opens on top, and this form with its typed text stays
                // beneath it.
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }
}
