package com.telribex.gamers.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.os.Handler;

import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.model.GameType;
import com.telribex.gamers.model.ShareType;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.LoadingDialog;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.umeng.socialize.UMShareListener;

/**
 * Share sheet for one game (extras "game" and "fromPosition"); ShareResultHandler receives the
 * reachability results. Every successful share is reported to the server.
 */
public class ShareActivity extends BaseShareActivity {

    /**
     * Where the share was opened from: 13 game detail, 1 home feed.
     */
    int position;
    /**
     * Filled in by readShareContent.
     */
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

    @Override
    void readShareContent() {
        // One dialog, reused for every check on this screen.
        loadingDialog = new LoadingDialog(this);
        // Falls back to 0 when the extra is absent.
        position = getIntent().getIntExtra("fromPosition", 0);
        // game is read with no null check, so it must be set before readShareContent runs.
        shareTitle = game.getGameName();
        shareDescription = game.getGameDesc();
        // The game's page on the website: online games under "app", the others under
        // "pre-register", e.g. .../pre-register/en/android/some-game.
        String type = game.getGameType() == GameType.ONLINE.getType()
                ? ShareType.DISCOVER.getType() : ShareType.PRE_REGISTER.getType();
        shareUrl = AppConfig.WEBSITE_BASE_URL + "/" + type + "/" + game.getGameLan() + "/android/"
                + game.getGameSeoId();
    }

    @Override
    String pageTitle() {
        return shareTitle;
    }

    @Override
    String pageDescription() {
        return shareDescription;
    }

    @Override
    String pageUrl() {
        return shareUrl;
    }

    @Override
    Dialog checkDialog() {
        return loadingDialog;
    }

    @Override
    Handler resultHandler() {
        return handler;
    }

    @Override
    Thread newCheckThread(int targetId) {
        // Facebook and Twitter get their own checks. Every other id, Google+ included, falls to
        // the Google check.
        switch (targetId) {
            case R.id.txt_share_facebook:
                // A new thread on each call, since a Thread can be started only once.
                return new ShareFacebookCheckThread(this);
            case R.id.txt_share_twitter:
                return new ShareTwitterCheckThread(this);
            default:
                return new ShareGoogleCheckThread(this);
        }
    }

    @Override
    UMShareListener newShareListener() {
        return new ShareActivityListener(this);
    }

    @Override
    BroadcastReceiver newTweetReceiver() {
        return new ShareTweetReceiver(this);
    }

    @Override
    InitErrorListener newInitListener() {
        return new ShareInitListener(this);
    }

    /**
     * Tells the server of the share; ShareReportCallback then posts the new share count.
     */
    void reportShare() {
        // The share is reported by game id together with its package name.
        ApiClient.getInstance().shareThisGame(game.getGameId(), game.getPackageName())
                .enqueue(new ShareReportCallback(this));
    }
}
