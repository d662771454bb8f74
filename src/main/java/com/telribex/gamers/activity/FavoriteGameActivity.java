package com.telribex.gamers.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.CommonGameAdapter;
import com.telribex.gamers.model.AdapterType;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.ApiClient;

import java.util.ArrayList;

/**
 * The user's favorite games, paged, with pull to refresh. Each row can remove or restore the
 * favorite, and a tap opens the game.
 */
public class FavoriteGameActivity extends PagedGameListActivity {

    /**
     * Set while a page request runs; a second request meanwhile is dropped.
     */
    private boolean requesting = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_favorite_game;
    }

    @Override
    CommonGameAdapter createGameAdapter() {
        // Favorite-game rows offer removing (or restoring) the favorite.
        return new CommonGameAdapter(this, new ArrayList<Game>(), AdapterType.FAVORITEGAME);
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new FavoriteRefreshListener(this);
    }

    @Override
    View.OnClickListener createRetryListener() {
        return new FavoriteRetryClickListener(this);
    }

    @Override
    void requestGames(int page) {
        // The request is dropped, not queued, so a refresh during a load starts no second call.
        if (requesting) {
            return;
        }
        requesting = true;
        // The offset is page times page size. For example, page 2 with a pageSize of 20 asks from
        // item 40.
        call = ApiClient.getInstance().getCollectedGameList(page * pageSize, pageSize);
        call.enqueue(new FavoriteGameCallback(this, page));
    }

    /**
     * From position 7: the favorites list, as the adapter's type 2 rows mark their collect action.
     */
    @Override
    int fromPosition() {
        return 7;
    }

    // The names FavoriteRefreshListener, FavoriteGameCallback and FavoriteRetryClickListener call.

    static void loadFavoriteGames(FavoriteGameActivity activity, int page) {
        activity.requestGames(page);
    }

    static void handleFavoriteGames(FavoriteGameActivity activity, Ret<RetData<Game>> ret, int page) {
        activity.handleResult(ret, page);
    }

    /**
     * Must run on every outcome. Otherwise requesting stays true and every later request is
     * dropped.
     */
    final void onRequestFinished() {
        requesting = false;
        hideLoading();
    }

    final void onRequestFailed(int page) {
        handleError(page);
    }

    final void handleClick() {
        reload();
    }
}
