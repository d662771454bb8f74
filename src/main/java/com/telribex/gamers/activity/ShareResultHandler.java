/*
 * Acts on the probe results that the check threads post to ShareActivity.handler. It closes the
 * loading dialog first, then starts the share chosen by msg.what: 1 builds tweet text and shares
 * or signs in first, 0 shares to Facebook through shareWith, and 3 calls shareViaGooglePlus. Other
 * codes do nothing.
 */
package com.telribex.gamers.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import es.dmoral.toasty.Toasty;

class ShareResultHandler extends Handler {
    final ShareActivity activity;

    ShareResultHandler(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SocializeUtils.safeCloseDialog(activity.loadingDialog);
        // A null or 0 result counts as reachable. Any other value, including the 1 a check thread
        // posts after an exception, leads to the timeout toast.
        if (msg.obj == null || (int) msg.obj == 0) {
            switch (msg.what) {
                case 1://twitter
                    String twitterText = activity.shareTitle + "\n" + activity.shareDescription;
                    // Example: a 120-character title and description gives 22 + 1 + 120 = 143 >
                    // 130, so the first 104 characters are kept and "..." is added (107). Text of
                    // 107 characters or fewer passes unchanged.
                    if (!TextUtils.isEmpty(twitterText) && 22 + 1 + twitterText.length() > 130) {
                        twitterText = twitterText.substring(0, 126 - 22) + "...";
                    }
                    twitterText += '\n' + activity.shareUrl;
                    TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                    // With no active session the auth client is stored on the activity, and
                    // composing continues in ShareTwitterCallback after sign-in succeeds.
                    if (session == null) {
                        activity.twitterAuthClient = new TwitterAuthClient();
                        activity.twitterAuthClient.authorize(activity, new ShareTwitterCallback(this, twitterText));
                    } else {
                        activity.shareTwitterComposer(session, twitterText);
                    }
                    break;
                case 0://facebook
                    activity.shareWith(SHARE_MEDIA.FACEBOOK);
                    break;
                case 3://googlePlus
                    activity.shareViaGooglePlus();
                    break;
            }
        } else {
            Toasty.error(activity.getApplicationContext(), activity.getString(R.string.network_timeout), Toast.LENGTH_SHORT, true).show();
        }
    }
}
