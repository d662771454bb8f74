/*
 * Fills a news page from the intent's serialized GameNews: title, source, a relative time, body
 * and one image per picture. It then logs the view with the game and the position the page was
 * opened from. The share view passes the same news and game on to ShareNewsActivity in a fresh
 * bundle, and the back view finishes with the base class's animation.
 */
package com.telribex.gamers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.TimeFormatUtils;

import java.util.Date;
import java.util.List;

/**
 * Reads one news item of a game (extras "game_news", "fromPosition", "game") and shares it
 * through ShareNewsActivity.
 */
public class GameNewsDetailActivity extends BaseActivity implements View.OnClickListener {

    private GameNews news;
    private Game game;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_news_detail;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        // Both extras are read without a null check, and news is used straight away below, so the
        // caller must supply it.
        news = (GameNews) getIntent().getSerializableExtra("game_news");
        game = (Game) getIntent().getSerializableExtra("game");
        // Defaults to 0 when the caller put no position.
        int fromPosition = getIntent().getIntExtra("fromPosition", 0);
        findViewById(R.id.rlayout_back).setOnClickListener(this);
        findViewById(R.id.rlayout_share).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt_news_title)).setText(news.getNewsTitle());
        ((TextView) findViewById(R.id.txt_news_source)).setText(
                String.format(getString(R.string.sorce_from), news.getNewsFrom()));
        ((TextView) findViewById(R.id.txt_news_time)).setText(
                TimeFormatUtils.formatRelativeTime(new Date(news.getaTime())));
        ((TextView) findViewById(R.id.txt_news_body)).setText(news.getNewsBody());
        showPictures((LinearLayout) findViewById(R.id.llayout_news_pics), news.getNewsPics());
        EventTracker.trackNewsShow(game, news, fromPosition);
    }

    /**
     * One full-width image per picture, below the text.
     */
    private void showPictures(LinearLayout container, List<String> pics) {
        // A null list adds nothing; an empty list adds nothing either, since the loop does not
        // run.
        if (pics == null) {
            return;
        }
        for (String pic : pics) {
            ImageView imageView = new ImageView(this);
            // With adjustViewBounds the height, left at WRAP_CONTENT, follows the image's aspect
            // ratio at full width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every image, the first included, gets a len_16 gap above it, which separates it from
            // the text or from the previous picture.
            lp.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.len_16), 0, 0);
            imageView.setLayoutParams(lp);
            ImageLoaderUtils.displayImageWithPlaceholder(pic, imageView, R.drawable.img_default_bg);
            container.addView(imageView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.rlayout_share:
                Intent intent = new Intent(this, ShareNewsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("game_news", news);
                bundle.putSerializable("game", game);
                intent.putExtras(bundle);
                startActivity(intent);
                // Applies the right_into and stop animations to this transition; the call only
                // takes effect right after startActivity.
                overridePendingTransition(R.anim.right_into, R.anim.stop);
                break;
        }
    }
}
