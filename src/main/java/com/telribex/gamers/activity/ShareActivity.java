package com.telribex.gamers.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameType;
import com.telribex.gamers.model.ShareType;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.LoadingDialog;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import es.dmoral.toasty.Toasty;

/**
 * Share sheet for one game (extras "game" and "fromPosition"). Facebook, Twitter and Google+ are
 * used only after a reachability check, whose result ShareResultHandler receives; the other
 * platforms share at once. Every successful share is reported to the server.
 */
public class ShareActivity extends BaseActivity {

    private static final int REQUEST_GOOGLE_PLUS = 105;
    private static final String GOOGLE_PLUS_PACKAGE = "com.google.android.apps.plus";

    Game game;
    /**
     * Where the share was opened from: 13 game detail, 1 home feed.
     */
    int position;
    String shareTitle;
    String shareDescription;
    String shareUrl;
    /**
     * Shown while a reachability check runs; the handler closes it.
     */
    Dialog loadingDialog;
    /**
     * Receives the reachability result: what 0 Facebook, 1 Twitter, 3 Google+.
     */
    Handler handler = new ShareResultHandler(this);
    TwitterAuthClient twitterAuthClient;
    private final UMShareListener shareListener = new ShareActivityListener(this);
    private final ShareTweetReceiver tweetReceiver = new ShareTweetReceiver(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected View getStatusTargetView() {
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
    protected void applyStatusBarPadding() {
        loadingDialog = new LoadingDialog(this);
        game = (Game) getIntent().getSerializableExtra("game");
        position = getIntent().getIntExtra("fromPosition", 0);
        shareTitle = game.getGameName();
        shareDescription = game.getGameDesc();
        // The game's page on the website: online games under "app", the others under
        // "pre-register", e.g. .../pre-register/en/android/some-game.
        String type = game.getGameType() == GameType.ONLINE.getType()
                ? ShareType.DISCOVER.getType() : ShareType.PRE_REGISTER.getType();
        shareUrl = AppConfig.WEBSITE_BASE_URL + "/" + type + "/" + game.getGameLan() + "/android/"
                + game.getGameSeoId();
        // The tweet composer reports its upload by broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS");
        filter.addAction("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE");
        registerReceiver(tweetReceiver, filter);
        // WeChat and QQ need their app keys from the passport server before they can share.
        LoginManager.login(LoginManager.TYPE_TOKEN, new ShareInitListener(this));
    }

    @OnClick({R.id.txt_share_facebook, R.id.txt_share_twitter, R.id.txt_share_google_plus,
            R.id.txt_share_wechat, R.id.txt_share_wechat_circle, R.id.txt_share_qq, R.id.txt_share_sina})
    void shareClick(View view) {
        switch (view.getId()) {
            case R.id.txt_share_facebook:
                SocializeUtils.safeShowDialog(loadingDialog);
                new FacebookCheckThread(this).start();
                break;
            case R.id.txt_share_twitter:
                SocializeUtils.safeShowDialog(loadingDialog);
                new TwitterCheckThread(this).start();
                break;
            case R.id.txt_share_google_plus:
                SocializeUtils.safeShowDialog(loadingDialog);
                new GoogleCheckThread(this).start();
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
                break;
        }
    }

    /**
     * Shares the game's page link; ShareActivityListener receives the result.
     */
    void shareWith(SHARE_MEDIA media) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setDescription(shareDescription);
        new ShareAction(this).setPlatform(media).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * Opens the tweet composer with the prepared text; ShareTweetReceiver hears the upload.
     */
    void shareTwitterComposer(TwitterSession session, String text) {
        Intent intent = new ComposerActivity.Builder(this).session(session).text(text).createIntent();
        startActivity(intent);
    }

    /**
     * Hands the link to the Google+ app; its result comes back in onActivityResult.
     */
    void shareViaGooglePlus() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareUrl);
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
            shareListener.onResult(SHARE_MEDIA.GOOGLEPLUS);
        }
    }

    /**
     * Tells the server of the share; ShareScoreUpdateCallback then posts the new share count.
     */
    void reportShare() {
        ApiClient.getInstance().shareThisGame(game.getGameId(), game.getPackageName())
                .enqueue(new ShareScoreUpdateCallback(this));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(tweetReceiver);
        handler.removeCallbacksAndMessages(null);
        SocializeUtils.safeCloseDialog(loadingDialog);
        super.onDestroy();
    }
}
