/*
 * Listener that decides whether WeChat authorization can start. onError, with any code, authorizes
 * with WeChat only when both the app id and secret in AppConfig are non-empty. Otherwise it shows
 * the init error toast with the WeChat name filled into the format string. onFailure always shows
 * that same toast.
 */
package com.telribex.gamers.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.config.AppConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WechatAuthCallback implements InitErrorListener {
    final LoginModelActivity activity;

    WechatAuthCallback(LoginModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String reason) {
        if (!TextUtils.isEmpty(AppConfig.WECHAT_APP_ID) && !TextUtils.isEmpty(AppConfig.WECHAT_APP_SECRET)) {
            activity.authorize(SHARE_MEDIA.WEIXIN);
        } else {
            es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), String.format(activity.getString(R.string.init_error), activity.getString(R.string.wechat)), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void onFailure() {
        es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), String.format(activity.getString(R.string.init_error), activity.getString(R.string.wechat)), Toast.LENGTH_SHORT, true).show();
    }
}
