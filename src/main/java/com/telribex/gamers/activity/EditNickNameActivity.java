/*
 * Nickname editor screen built on BaseActivity. setupScreen takes the current name from
 * UserSession, puts it in the editor and attaches a text watcher. Save sends the editor's text
 * through ApiClient and leaves the reply to NickNameUpdateCallback, and the clear icon empties the
 * editor. Back finishes with the slide-out animation without asking first.
 */
package com.telribex.gamers.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.UserSession;

/**
 * Changes the nickname. Save stays off until the text differs from the current name;
 * NickNameUpdateCallback answers 30 and closes the screen on success.
 */
public class EditNickNameActivity extends BaseActivity {

    @Bind(R.id.edt_nick_name)
    EditText mEdtNickName;
    @Bind(R.id.txt_save)
    TextView mTxtSave;

    /**
     * The name before editing; NickNameTextWatcher compares the text with it.
     */
    String originalNickName = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        GamerUser user = UserSession.getUser();
        // Without a signed-in user or a stored name, the comparison base stays the empty string.
        if (user != null && user.getNickName() != null) {
            originalNickName = user.getNickName();
        }
        mTxtSave.setEnabled(false);
        mTxtSave.setTextColor(ContextCompat.getColor(this, R.color.enable));
        // The watcher is added before setText, so it also runs when the original name is put in.
        mEdtNickName.addTextChangedListener(new NickNameTextWatcher(this));
        mEdtNickName.setText(originalNickName);
        mEdtNickName.setSelection(originalNickName.length());
    }

    @OnClick({R.id.rlayout_back, R.id.txt_save, R.id.img_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.txt_save:
                // The name is sent as typed, without trimming, and the user is read from
                // UserSession again here rather than taken from setupScreen.
                String nickName = mEdtNickName.getText().toString();
                ApiClient.getInstance().modifyNickName(nickName)
                        .enqueue(new NickNameUpdateCallback(this, nickName, UserSession.getUser()));
                break;
            case R.id.img_clear:
                mEdtNickName.setText("");
                break;
        }
    }
}
