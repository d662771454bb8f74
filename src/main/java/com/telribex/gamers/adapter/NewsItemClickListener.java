/*
 * Opens GameNewsDetailActivity for a tapped news item, passing the news, the adapter's game and
 * its fromPosition in a bundle under the keys game_news, game and fromPosition.
 */
package com.telribex.gamers.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telribex.gamers.activity.GameNewsDetailActivity;
import com.telribex.gamers.model.GameNews;

class NewsItemClickListener implements View.OnClickListener {

    final NewsAdapter adapter;
    final GameNews news;

    NewsItemClickListener(NewsAdapter adapter, GameNews news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        // Any exception while building or starting the intent is caught and ignored, so a failed
        // launch leaves the list as it was with no message.
        try {
            Intent intent = new Intent(adapter.mContext, GameNewsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("game_news", news);
            bundle.putInt("fromPosition", adapter.fromPosition);
            bundle.putSerializable("game", adapter.game);
            intent.putExtras(bundle);
            adapter.mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
