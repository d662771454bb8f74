/*
 * Handler for login messages. Every message first closes the loading dialog. A non-null obj other
 * than 0 stops the handling with a network timeout toast. Otherwise what selects the login: 0
 * authorizes Facebook, 1 starts Twitter, and 3 starts Google with the dialog shown again.
 */
package com.telribex.gamers.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

class LoginHandler extends Handler {
    final LoginModelActivity activity;

    LoginHandler(LoginModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
        // obj 非 0 表示网络检测失败
        if (msg.obj != null && (int) msg.obj != 0) {
            es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.network_timeout), Toast.LENGTH_SHORT, true).show();
            return;
        }
        switch (msg.what) {
            case 0:
                activity.authorize(SHARE_MEDIA.FACEBOOK);
                break;
            case 1:
                activity.loginWithTwitter();
                break;
            case 3:
                // Only case 3 reopens the dialog closed above; cases 0 and 1 and unknown codes
                // leave it closed.
                SocializeUtils.safeShowDialog(activity.loadingDialog);
                activity.loginWithGoogle();
                break;
        }
    }
}
