package com.telribex.gamers.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.CommonGameAdapter;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ApiClient;

import java.util.ArrayList;

/**
 * The games the user has played (downloaded), paged, with pull to refresh. Each row can open or
 * download the game, and a tap opens its detail.
 */
public class PlayedGameActivity extends PagedGameListActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_played_game;
    }

    @Override
    CommonGameAdapter createGameAdapter() {
        return new CommonGameAdapter(this, new ArrayList<Game>());
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new PlayedGameRefreshListener(this);
    }

    @Override
    View.OnClickListener createRetryListener() {
        return new PlayedGameRetryClickListener(this);
    }

    /**
     * Final, so subclasses cannot change the source; each call replaces call with the newly
     * started request.
     */
    @Override
    final void requestGames(int page) {
        call = ApiClient.getInstance().getPlayedGameList(page, pageSize);
        // The page number goes with the callback, so the result is handled for the page that was
        // asked for.
        call.enqueue(new PlayedGameLoadCallback(this, page));
    }

    @Override
    int fromPosition() {
        return 15;
    }
}
