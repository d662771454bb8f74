/*
 * Umeng authorization listener for WeChat and Facebook login. On completion it reads the
 * platform's token fields from the returned map and starts the matching LoginManager login. The
 * avatar callback it passes keeps the icon URL. It then deletes the cached authorization. Errors
 * show a failure toast; errors and cancellations are both tracked with the platform name.
 */
package com.telribex.gamers.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.analytics.EventTracker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

class SocialAuthListener implements UMAuthListener {
    final LoginModelActivity activity;

    SocialAuthListener(LoginModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // A null map does nothing: the dialog is not shown and the authorization is not deleted.
        if (map != null) {
            SocializeUtils.safeShowDialog(activity.loadingDialog);
            if (share_media == SHARE_MEDIA.WEIXIN) {
                // WeChat reads the token under access_token and also passes openid; Facebook uses
                // the accessToken key instead.
                String accessToken = map.get("access_token");
                String openId = map.get("openid");
                String iconUrl = map.get("iconurl");
                LoginManager.login(LoginManager.TYPE_WECHAT, new WechatAvatarCallback(this, iconUrl), accessToken, openId);
            } else if (share_media == SHARE_MEDIA.FACEBOOK) {
                String accessToken = map.get("accessToken");
                String iconUrl = map.get("iconurl");
                // Facebook logs in only with a non-empty token; the WeChat branch has no such
                // check.
                if (!TextUtils.isEmpty(accessToken)) {
                    LoginManager.login(LoginManager.TYPE_FACEBOOK, new FacebookAvatarCallback(this, iconUrl), accessToken);
                }
            }
            // deleteOauth runs for every completed authorization with a map, so a later login must
            // authorize again.
            UMShareAPI.get(activity).deleteOauth(activity, share_media, activity.authListener);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        es.dmoral.toasty.Toasty.error(activity.getApplicationContext(), activity.getString(R.string.login_fail), Toast.LENGTH_SHORT, true).show();
        // A platform other than WeChat or Facebook is tracked with an empty name.
        String platform = "";
        if (share_media == SHARE_MEDIA.WEIXIN) {
            platform = "wechat";
        } else if (share_media == SHARE_MEDIA.FACEBOOK) {
            platform = "facebook";
        }
        // The throwable's toString becomes the tracked failure reason.
        EventTracker.trackLogin(platform, "fail", throwable.toString(), "");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        String platform = "";
        if (share_media == SHARE_MEDIA.WEIXIN) {
            platform = "wechat";
        } else if (share_media == SHARE_MEDIA.FACEBOOK) {
            platform = "facebook";
        }
        EventTracker.trackLogin(platform, "cancel", "", "");
    }
}
