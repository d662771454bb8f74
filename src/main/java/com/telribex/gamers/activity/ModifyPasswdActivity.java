/*
 * Screen for changing the password. Submit stays disabled until every field has text. A new
 * password that differs from its confirmation is stopped with a toast; otherwise the old and new
 * passwords go to LoginManager with a callback that is given the new one.
 */
package com.telribex.gamers.activity;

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
 * Changes the password: the old one, then the new one twice. ModifyPasswdCallback saves the new
 * password and closes the screen on success.
 */
public class ModifyPasswdActivity extends BaseActivity {

    @Bind(R.id.edt_old_passwd)
    EditText mEdtOldPasswd;
    @Bind(R.id.edt_new_passwd)
    EditText mEdtNewPasswd;
    @Bind(R.id.edt_confirm_passwd)
    EditText mEdtConfirmPasswd;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_passwd;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        // Runs the check once at start, so with empty fields the button begins disabled with the
        // enable_bg1 background.
        afterTextChanged();
    }

    /**
     * Submit is enabled only when all three fields hold text.
     */
    @OnTextChanged(value = {R.id.edt_old_passwd, R.id.edt_new_passwd, R.id.edt_confirm_passwd},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged() {
        // TextUtils.isEmpty is true only for null or zero length, so a field holding only spaces
        // counts as filled.
        boolean filled = !TextUtils.isEmpty(mEdtOldPasswd.getText().toString())
                && !TextUtils.isEmpty(mEdtNewPasswd.getText().toString())
                && !TextUtils.isEmpty(mEdtConfirmPasswd.getText().toString());
        mBtnSubmit.setEnabled(filled);
        // The background is swapped together with the enabled state, so the look always matches
        // whether a tap does anything.
        mBtnSubmit.setBackgroundResource(filled ? R.drawable.blue_click_bg2 : R.drawable.enable_bg1);
    }

    @OnClick({R.id.rlayout_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.btn_submit:
                String oldPasswd = mEdtOldPasswd.getText().toString();
                String newPasswd = mEdtNewPasswd.getText().toString();
                // Only new and confirm are compared, case-sensitively. For example, new "abc" with
                // confirm "abC" shows the toast and returns before any request is made.
                if (!newPasswd.equals(mEdtConfirmPasswd.getText().toString())) {
                    Toasty.error(getApplicationContext(), getString(R.string.passwords_not_match),
                            Toast.LENGTH_SHORT, true).show();
                    return;
                }
                // The password change goes through the logged-in session's credentials.
                LoginManager.login(LoginManager.TYPE_MODIFY_PASSWORD,
                        new ModifyPasswdCallback(this, newPasswd), oldPasswd, newPasswd);
                break;
        }
    }
}
