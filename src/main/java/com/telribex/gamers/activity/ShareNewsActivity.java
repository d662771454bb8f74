package com.telribex.gamers.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.os.Handler;

import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.LoadingDialog;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share sheet for one news item (extras "game_news" and "game", from GameNewsDetailActivity);
 * ShareNewsResultHandler receives the reachability results. Every successful share is reported to
 * the server.
 */
public class ShareNewsActivity extends BaseShareActivity {

    GameNews newsItem;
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
    Handler shareHandler = new ShareNewsResultHandler(this);
    TwitterAuthClient twitterAuthClient;

    @Override
    void readShareContent() {
        // One dialog, reused for every check on this screen.
        loadingDialog = new LoadingDialog(this);
        // The "game_news" extra is required, because the next lines read it without a null check.
        newsItem = (GameNews) getIntent().getSerializableExtra("game_news");
        shareTitle = newsItem.getNewsTitle();
        shareDescription = newsItem.getNewsDesc();
        // The news item's share page, e.g. .../news/7.
        shareUrl = AppConfig.GAMES_API_BASE_URL_3 + newsItem.getNewsId();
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
        // The field is named shareHandler here, and this method is how the shared steps reach it.
        return shareHandler;
    }

    @Override
    Thread newCheckThread(int targetId) {
        // Facebook and Twitter get their own checks. Every other id, Google+ included, falls to
        // the Google check.
        switch (targetId) {
            case R.id.txt_share_facebook:
                // A new thread on each call, since a Thread can be started only once.
                return new ShareNewsFacebookCheckThread(this);
            case R.id.txt_share_twitter:
                return new ShareNewsTwitterCheckThread(this);
            default:
                return new ShareNewsGoogleCheckThread(this);
        }
    }

    @Override
    UMShareListener newShareListener() {
        return new ShareNewsShareListener(this);
    }

    @Override
    BroadcastReceiver newTweetReceiver() {
        return new ShareNewsTweetReceiver(this);
    }

    @Override
    InitErrorListener newInitListener() {
        return new ShareNewsInitListener(this);
    }

    /**
     * The names ShareNewsResultHandler and ShareNewsTwitterCallback call for the shared steps.
     */
    void shareToPlatform(SHARE_MEDIA media) {
        shareWith(media);
    }

    void shareToTwitter(TwitterSession session, String text) {
        shareTwitterComposer(session, text);
    }

    void shareToGooglePlus() {
        shareViaGooglePlus();
    }

    /**
     * Tells the server of the share; ShareNewsReportCallback receives the answer.
     */
    void reportShare() {
        // Only the news id is sent. The "game" extra plays no part in the report.
        ApiClient.getInstance().newsShare(newsItem.getNewsId()).enqueue(new ShareNewsReportCallback(this));
    }
}
