/*
 * Shows a paged list of games from the API, with pull-to-refresh, load-more, and loading, empty
 * and error states. loadData fetches one page; its callback stops the spinner and passes the body
 * to handleResult. handleResult replaces the list on page 0, appends on later pages and decides
 * whether another page may follow. Failures go to handleError, which chooses between the
 * full-screen error view and a toast. Login and top-click events arrive on the main thread through
 * EventBus.
 */
package com.telribex.gamers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.GameDetailActivity;
import com.telribex.gamers.adapter.CommonGameAdapter;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.analytics.Analytics;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.listener.OnCountrySelectedListener;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.ApiClient;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends TargetViewBaseFragment implements LoadMoreAdapter.OnLoadMoreListener<Game>, OnCountrySelectedListener {


    @Bind(R.id.swipe_down)
    SwipeRefreshLayout mSwipeDown;
    @Bind(R.id.listview)
    ListView mListview;


    private CommonGameAdapter adapter;
    /**
     * Items requested per page. handleResult compares the received count with it to tell whether
     * more pages remain.
     */
    private int pageSize = 20;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by the full-screen error view: a retry shows the loading state again and refetches page
     * 0.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reload();
        }
    };

    /**
     * The adapter supplies the page number it wants next; this fragment keeps no page counter of
     * its own.
     */
    @Override
    public void onLoadMore(LoadMoreAdapter<Game> baseAdapter, int page) {
        loadData(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Refetching page 0 replaces the current rows in handleResult.
        loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopClickEvent(TopClickEvent event) {
        // isMenuVisible stops a fragment whose menu visibility is off from scrolling, so only the
        // shown instance responds.
        if (event != null && isMenuVisible()) {
            mListview.smoothScrollToPosition(0);
        }
    }

    /**
     * Holds only the last page received, not the whole list.
     */
    private List<Game> games = null;

    private void loadData(final int page) {

        ApiClient.getInstance().getTryGameList(page, pageSize).enqueue(new Callback<Ret<RetData<Game>>>() {
            @Override
            public void onResponse(Call<Ret<RetData<Game>>> call, Response<Ret<RetData<Game>>> response) {
                // Retrofit gives a null body for unsuccessful responses; handleResult treats null
                // as an error. The pull-to-refresh spinner stops on every outcome.
                if (mSwipeDown != null) mSwipeDown.setRefreshing(false);
                handleResult(response.body(), page);
            }

            @Override
            public void onFailure(Call<Ret<RetData<Game>>> call, Throwable throwable) {
                if (mSwipeDown != null) mSwipeDown.setRefreshing(false);
                handleError(page);
            }
        });
    }

    /**
     * Page 0 with no rows yet leaves nothing to show, so the whole target view switches to the
     * error state with a retry button. Page 0 with rows already shown keeps them and only shows a
     * toast. A later page keeps the list, turns its footer into a tap-to-load-next item and shows
     * a toast.
     */
    final void handleError(int page) {

        if (page == 0) {
            if (adapter.getItems().isEmpty()) {
                showError(retryListener);
                return;
            } else {
                Toasty.error(context,
                        context.getString(R.string.net_error),
                        Toast.LENGTH_SHORT, true).show();
            }
        } else {
            adapter.showTapToLoadNext();
            Toasty.error(context,
                    context.getString(R.string.net_error),
                    Toast.LENGTH_SHORT, true).show();
        }
    }

    final void reload() {
        showLoading();
        loadData(0);
    }

    /**
     * Counts as success only when the body is non-null, errNo is 0 and retData is present;
     * anything else is handled as an error for that page. The discover analytics event fires on
     * each successful page-0 response.
     */
    private void handleResult(Ret<RetData<Game>> ret, int page) {
        if (ret != null && ret.getErrNo() == 0 && ret.getRetData() != null) {
            games = ret.getRetData().getList();
            if (page == 0) {
                Analytics.event("discover");
            }
            if (games != null && games.size() > 0) {
                if (page == 0) {
                    adapter.setData(games);
                } else {
                    adapter.addItems(games);
                }
                // A full page means more data may follow
                if (games.size() == pageSize) {
                    // With pageSize 20, a page of 20 games asks the adapter for another page,
                    // while a page of 13 marks loading complete.
                    adapter.loadNextPage();
                } else {
                    adapter.setLoadComplete();
                }

            } else {
                // An empty first page shows the empty state. isAdded guards getString, which needs
                // the fragment attached, for a response that arrives late.
                if (page == 0) {
                    if (isAdded()) showEmpty(getString(R.string.no_data));
                } else {
                    adapter.setLoadComplete();
                }
            }
        } else {
            handleError(page);
        }
    }

    @Override
    public void onItemClick(int itemType, Object data) {

        if (data != null && data instanceof Game) {

            Intent intent = new Intent();
            Game game = (Game) data;

            // Both item types open the game detail screen with the same extras except tabIndex:
            // type 0 passes 1 and type 1 passes 0.
            switch (itemType) {
                case 0:
                    intent = new Intent(getContext(), GameDetailActivity.class);
                    intent.putExtra("gameId", game.getGameId());
                    intent.putExtra("packageName", game.getPackageName());
                    intent.putExtra("fromPosition", 1);
                    intent.putExtra("tabIndex", 1);

                    break;
                case 1:
                    intent = new Intent(getContext(), GameDetailActivity.class);
                    intent.putExtra("gameId", game.getGameId());
                    intent.putExtra("packageName", game.getPackageName());
                    intent.putExtra("fromPosition", 1);
                    intent.putExtra("tabIndex", 0);

                    break;
            }

            startActivity(intent);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated can run again when the view is recreated, and EventBus throws when an
        // already registered subscriber registers again, so the check avoids a double
        // registration.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // The base class builds the helper from getTargetView before it calls initView, so the
        // loading state can be shown here.
        showLoading();
        // Starts empty; rows arrive only through setData and addItems.
        adapter = new CommonGameAdapter(context, new ArrayList<>());
        adapter.setLoadMoreListener(this);
        adapter.setListener(this::onItemClick);
        mListview.setAdapter(adapter);
        mListview.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.len_16));
        mListview.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.len_16),
                0, 0);

        mSwipeDown.setColorSchemeResources(R.color.blue_nor);
        mSwipeDown.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull refetches page 0 without the full-screen loading state; the spinner is
                // stopped in the request callback.
                loadData(0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common2;
    }

    @Override
    protected View getTargetView() {
        return mSwipeDown;
    }
}
