package com.telribex.gamers.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Game;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import es.dmoral.toasty.Toasty;

/**
 * The share sheet of ShareActivity (a game), ShareVideoActivity (a video) and ShareNewsActivity (a
 * news item). Facebook, Twitter and Google+ are used only after a reachability check, whose result
 * the screen's handler receives; the other platforms share at once. The screen's share listener
 * hears every result and its receiver the tweet composer's upload. Each screen reads what it shares
 * and keeps the members its own listener, handler, check threads and receiver call.
 */
public abstract class BaseShareActivity extends BaseActivity {

    /**
     * Matched in onActivityResult; must differ from any other request code this screen uses.
     */
    private static final int REQUEST_GOOGLE_PLUS = 105;
    /**
     * Pins the send intent to this app; without it, the start throws and a failure toast is shown
     * instead.
     */
    private static final String GOOGLE_PLUS_PACKAGE = "com.google.android.apps.plus";

    /**
     * The game shared, or the one the shared video or news item belongs to (then it may be null).
     */
    Game game;
    /**
     * Created in setupScreen; onActivityResult uses it, so it must exist before any result comes
     * back.
     */
    private UMShareListener shareListener;
    /**
     * Registered in setupScreen and unregistered in onDestroy; the two calls must stay paired.
     */
    private BroadcastReceiver tweetReceiver;

    /**
     * Reads the extras into what the screen shares and creates its check dialog.
     */
    abstract void readShareContent();

    abstract String pageTitle();

    abstract String pageDescription();

    abstract String pageUrl();

    /**
     * Shown while a reachability check runs; the screen's handler closes it.
     */
    abstract Dialog checkDialog();

    /**
     * Receives the reachability result: what 0 Facebook, 1 Twitter, 3 Google+.
     */
    abstract Handler resultHandler();

    /**
     * The reachability check for the tapped Facebook, Twitter or Google+ target.
     */
    abstract Thread newCheckThread(int targetId);

    /**
     * Called once, in setupScreen; the same listener hears every share and the Google+ result.
     */
    abstract UMShareListener newShareListener();

    abstract BroadcastReceiver newTweetReceiver();

    /**
     * Receives the outcome of the platform config login started in setupScreen.
     */
    abstract InitErrorListener newInitListener();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected View getStatusTargetView() {
        // No status view, so showLoading, hideLoading and showErrorView must never be called on a
        // share screen.
        return null;
    }

    /**
     * A share sheet over the previous screen: no swipe to close.
     */
    @Override
    protected boolean isSlidingEnabled() {
        return false;
    }

    @Override
    protected void setupScreen() {
        // Read before readShareContent(), so the subclass can use game there; null when the extra
        // is missing.
        game = (Game) getIntent().getSerializableExtra("game");
        readShareContent();
        // Listener and receiver exist before the first click or broadcast can need them.
        shareListener = newShareListener();
        tweetReceiver = newTweetReceiver();
        // The tweet composer reports its upload by broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS");
        filter.addAction("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE");
        registerReceiver(tweetReceiver, filter);
        // WeChat and QQ need their app keys from the passport server before they can share.
        LoginManager.login(LoginManager.TYPE_PLATFORM_CONFIG, newInitListener());
    }

    /**
     * One handler for all seven share targets; the view id decides which path runs.
     */
    @OnClick({R.id.txt_share_facebook, R.id.txt_share_twitter, R.id.txt_share_google_plus,
            R.id.txt_share_wechat, R.id.txt_share_wechat_circle, R.id.txt_share_qq, R.id.txt_share_sina})
    void shareClick(View view) {
        switch (view.getId()) {
            case R.id.txt_share_facebook:
            case R.id.txt_share_twitter:
            case R.id.txt_share_google_plus:
                // The dialog is shown before the thread starts, so the handler always finds it
                // open when the result arrives.
                SocializeUtils.safeShowDialog(checkDialog());
                // The tapped view id tells the check which of the three platforms to test.
                newCheckThread(view.getId()).start();
                break;
            case R.id.txt_share_wechat:
                shareWith(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.txt_share_wechat_circle:
                shareWith(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.txt_share_qq:
                shareWith(SHARE_MEDIA.QQ);
                break;
            case R.id.txt_share_sina:
                shareWith(SHARE_MEDIA.SINA);
                // No default case: any other id does nothing.
                break;
        }
    }

    /**
     * Shares the page link; the screen's share listener receives the result.
     */
    void shareWith(SHARE_MEDIA media) {
        // Title, description and link come from the subclass getters, filled in
        // readShareContent().
        UMWeb web = new UMWeb(pageUrl());
        web.setTitle(pageTitle());
        web.setDescription(pageDescription());
        new ShareAction(this).setPlatform(media).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * Opens the tweet composer with the prepared text; the screen's receiver hears the upload.
     */
    void shareTwitterComposer(TwitterSession session, String text) {
        // The composer posts with the given session's account.
        Intent intent = new ComposerActivity.Builder(this).session(session).text(text).createIntent();
        startActivity(intent);
    }

    /**
     * Hands the link to the Google+ app; its result comes back in onActivityResult.
     */
    void shareViaGooglePlus() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, pageTitle());
        // Title, a newline, then the link, for example "Title\n" followed by the page URL.
        intent.putExtra(Intent.EXTRA_TEXT, pageTitle() + "\n" + pageUrl());
        intent.setPackage(GOOGLE_PLUS_PACKAGE);
        try {
            startActivityForResult(intent, REQUEST_GOOGLE_PLUS);
        } catch (ActivityNotFoundException e) {
            Toasty.error(getApplicationContext(), getString(R.string.share_fail), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A Google+ post counts like a share through the other platforms.
        if (requestCode == REQUEST_GOOGLE_PLUS && resultCode == RESULT_OK) {
            // Only RESULT_OK is reported; a cancel or any other result code tells the listener
            // nothing.
            shareListener.onResult(SHARE_MEDIA.GOOGLEPLUS);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the receiver, queued messages and dialog are all dropped
        // while the screen still exists.
        unregisterReceiver(tweetReceiver);
        // The null token removes every pending callback and message, so no reachability result
        // reaches a destroyed screen.
        resultHandler().removeCallbacksAndMessages(null);
        SocializeUtils.safeCloseDialog(checkDialog());
        super.onDestroy();
    }
}
