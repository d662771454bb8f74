/*
 * Keeps one ranking tab up to date through three linked steps. When the tab becomes visible and
 * the last load is over a minute old, requestRank fetches the ranking. According to the comment on
 * requestRank, that reply ends in a RefreshRankEvent, which makes the fragment read page 0 back
 * from the local cache. Load-more pages are read the same way with loadRankAsync, which starts a
 * RankCacheLoader at offset page * pageSize. regionCode and category must be set before
 * setupAdapter, because they form the cache key and decide which refresh events match. Clicking a
 * game with action 1 opens its detail screen.
 */
package com.telribex.gamers.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.GameDetailActivity;
import com.telribex.gamers.adapter.CommonGameAdapter;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.RefreshRankEvent;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.model.AdapterType;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.DatabaseHelper;
import com.telribex.gamers.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ranking list for one region and category, filled from the network and paged from the local
 * database.
 */
public class RankCommonFragment extends BaseFragment implements LoadMoreAdapter.OnLoadMoreListener, com.telribex.gamers.interfaces.CommentActionListener {

    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.swipe_down)
    SwipeRefreshLayout mSwipeDown;

    CommonGameAdapter adapter;
    /**
     * Turns a page number into a cache offset: page 3 reads from offset 60.
     */
    int pageSize = 20;

    /**
     * Both keys start empty; the setters must run before setupAdapter, or the cache key and the
     * event match use empty strings.
     */
    String category = "";
    String regionCode = "";

    /**
     * One minute; a visible tab fetches again only if more than 60,000 ms have passed since
     * lastLoadTime.
     */
    private long refreshIntervalMs = 60 * 1000;
    /**
     * While this is 0, the current time always exceeds it by more than a minute, so the first
     * visible hint triggers a fetch.
     */
    long lastLoadTime = 0;
    /**
     * Mirrors the user-visible hint; load-more reads from the cache only while the tab is showing.
     */
    protected boolean visible = false;
    /**
     * Shows the cached pages that RankCacheLoader reads.
     */
    Handler handler = new RankHandler(this);
    List<Game> games;

    int offset = 0;

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setupAdapter() {
        mSwipeDown.setEnabled(false);
        // Starts with an empty list; rows arrive once a cache read is shown.
        adapter = new CommonGameAdapter(context, new ArrayList(), AdapterType.RANK);
        adapter.setFromPosition(2);
        adapter.setFooterStyle(4);
        adapter.setLoadMoreListener(this);
        adapter.setListener(this);
        mListview.setAdapter(adapter);
        // 判断是否需要刷新.
        lastLoadTime = PreferenceHelper.getLong(context, "RANK_CACHE_" + regionCode + "_" + category);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visible = true;
            EventTracker.trackRankTabClick(category, regionCode);
            // Example: a last load 90,000 ms ago is past the 60,000 ms limit and fetches; one
            // 30,000 ms ago does not.
            if (System.currentTimeMillis() - lastLoadTime > refreshIntervalMs) {
                if (visible) {
                    requestRank();
                }
            }
        } else {
            visible = false;
        }
    }

    @Override
    public void onLoadMore(LoadMoreAdapter adapter, int page) {
        // Load-more calls from a hidden tab are dropped, so only the visible ranking reads further
        // pages.
        if (visible) {
            loadRankAsync(page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRankEvent(RefreshRankEvent event) {
        if (event != null) {
            // The event names one region and category; only the fragment matching both reloads.
            if (regionCode.equals(event.getRegionCode()) && category.equals(event.getCategory())) {
                loadRankAsync(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onTopClickEvent(TopClickEvent event) {
        if (event != null && isMenuVisible()) {
            mListview.smoothScrollToPosition(0);
        }
    }

    private void requestRank() {
        // The reply is written to the cache, which then posts RefreshRankEvent to reload page 0.
        ApiClient.getInstance().getRankGameStrList(regionCode, category).enqueue(new RankCallback(this));
    }

    private void loadRankAsync(final int page) {
        // The loader gets a row offset, not a page: page 2 becomes offset 40.
        new RankCacheLoader(this, page * pageSize).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops refresh and top-click events once the view is gone; views are not unbound here,
        // unlike the other fragments.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        showLoading();
        // Runs after the layout is bound, since setupAdapter uses mSwipeDown and mListview.
        setupAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common2;
    }

    @Override
    protected View getLoadingView() {
        return mSwipeDown;
    }

    @Override
    public void onEvent(int action, Object data) {
        if (data != null && data instanceof Game) {
            Game game = (Game) data;
            // Only action 1 is handled; other actions and non-Game data do nothing.
            switch (action) {
                case 1: {
                    Intent intent = new Intent(context, GameDetailActivity.class);
                    intent.putExtra("gameId", game.getGameId());
                    // Passes 2 as fromPosition, the same value given to the adapter's
                    // setFromPosition.
                    intent.putExtra("fromPosition", 2);
                    context.startActivity(intent);
                    break;
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
