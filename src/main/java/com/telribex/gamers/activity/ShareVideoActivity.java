package com.telribex.gamers.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.os.Handler;

import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.LoadingDialog;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.umeng.socialize.UMShareListener;

/**
 * Share sheet for one video of a game (extras "game_video" and "game"); ShareVideoResultHandler
 * receives the reachability results. Every successful share is reported to the server.
 */
public class ShareVideoActivity extends BaseShareActivity {

    GameVideo gameVideo;
    String videoTitle;
    String videoDesc;
    String videoUrl;
    /**
     * Shown while a reachability check runs; the handler closes it.
     */
    Dialog progressDialog;
    /**
     * Receives the reachability result: what 0 Facebook, 1 Twitter, 3 Google+.
     */
    Handler handler = new ShareVideoResultHandler(this);
    TwitterAuthClient twitterAuthClient;

    @Override
    void readShareContent() {
        progressDialog = new LoadingDialog(this);
        // This extra is required: without "game_video", the next line throws.
        gameVideo = (GameVideo) getIntent().getSerializableExtra("game_video");
        videoTitle = gameVideo.getVideoTitle();
        // With no game the description is empty, so the tweet text ends with a blank line before
        // the link.
        videoDesc = game != null ? game.getGameName() : "";
        // The video's share page, e.g. .../video/12.
        videoUrl = AppConfig.GAMES_API_BASE_URL_2 + gameVideo.getVideoId();
    }

    @Override
    String pageTitle() {
        return videoTitle;
    }

    @Override
    String pageDescription() {
        return videoDesc;
    }

    @Override
    String pageUrl() {
        return videoUrl;
    }

    @Override
    Dialog checkDialog() {
        return progressDialog;
    }

    @Override
    Handler resultHandler() {
        return handler;
    }

    @Override
    Thread newCheckThread(int targetId) {
        // Only Facebook and Twitter have their own checks. Every other id, Google+ included, gets
        // the Google check.
        switch (targetId) {
            case R.id.txt_share_facebook:
                return new ShareVideoFacebookCheckThread(this);
            case R.id.txt_share_twitter:
                return new ShareVideoTwitterCheckThread(this);
            default:
                return new ShareVideoGoogleCheckThread(this);
        }
    }

    @Override
    UMShareListener newShareListener() {
        return new ShareVideoShareListener(this);
    }

    @Override
    BroadcastReceiver newTweetReceiver() {
        return new ShareVideoTweetReceiver(this);
    }

    @Override
    InitErrorListener newInitListener() {
        return new ShareVideoInitErrorListener(this);
    }

    /**
     * Tells the server of the share; ShareVideoReportCallback then posts the video's new share count.
     */
    void loadVideoDetail() {
        // The callback raises the count only when the answer has errNo 0. It is called after a
        // confirmed share, for example from the tweet upload broadcast.
        ApiClient.getInstance().videoShare(gameVideo.getVideoId()).enqueue(new ShareVideoReportCallback(this));
    }
}
