/*
 * Shows a paged list of news for one game, which it reads back from the arguments Bundle. initView
 * builds the adapter and the list, then calls reload, which resets page to 0 and requests the
 * first slice from ApiClient at offset page * pageSize. onNewsLoaded takes a delivered page and
 * handleError a failed one. Both use the page counter and the adapter's load-more state, which
 * these methods keep in step. The fragment registers with EventBus in onActivityCreated and
 * unregisters in onDestroyView. A login event reloads from page 0, and a top click scrolls to the
 * top of the tab that is showing.
 */
package com.telribex.gamers.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.NewsAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.util.ApiClient;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameNewsFragment extends BaseFragment {

    /**
     * Serves both as the request size and as the bar for a full page: fewer items than this ends
     * paging.
     */
    private final int pageSize = 20;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Counts the pages delivered since the last reload and sets the next offset; after two pages
     * the request starts at 40.
     */
    int page = 0;
    private Game game;
    private NewsAdapter gameNewsAdapter;
    /**
     * Handed to showError so the error screen can start over from page 0.
     */
    private View.OnClickListener retryListener = (v) -> {
        reload();
    };

    List<GameNews> newsList = null;

    /**
     * The game travels in the arguments Bundle under "game", so initView can read it back after
     * the fragment is recreated.
     */
    public static GameNewsFragment newInstance(Game game) {
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        GameNewsFragment fragment = new GameNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onActivityCreated on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onTopClickEvent(TopClickEvent event) {
        // Only the tab whose menu is visible scrolls, so one top click does not move every list
        // that receives the event.
        if (event != null && isMenuVisible()) {
            mRvList.scrollToPosition(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common3;
    }

    @Override
    protected View getLoadingView() {
        return mSwipeLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before initView has set game, so the null check skips
        // tracking until then; initView repeats the call for that case.
        if (getUserVisibleHint() && game != null) {
            EventTracker.trackGameDetailTabClick(game, 29);
        }
    }

    @Override
    protected void initView() {
        showLoading();
        game = (Game) getArguments().getSerializable("game");
        gameNewsAdapter = new NewsAdapter(newsList, game);
        // The adapter calls back when the list nears its end; loadMore keeps the current page, so
        // it asks for the next offset.
        gameNewsAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRvList);
        gameNewsAdapter.setFromPosition(29);

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(gameNewsAdapter);
        mRvList.setPadding(0, 0, 0, 0);
        mRvList.setBackgroundColor(Color.WHITE);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //dx,dy  横竖滑动距离，向右，向下为正
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    default:
                        break;
                }

            }
        });

        mSwipeLayout.setColorSchemeResources(R.color.blue_nor);
        mSwipeLayout.setOnRefreshListener(() -> reload());
        // With the layout disabled the pull gesture does nothing, so the refresh listener only
        // fires if the layout is enabled again.
        mSwipeLayout.setEnabled(false);

        reload();

        if (getUserVisibleHint() && game != null) {
            EventTracker.trackGameDetailTabClick(game, 29);
        }
    }

    final void reload() {
        page = 0;
        // Load-more stays off while page 0 is in flight, so the footer cannot request offset 20
        // before the first page has arrived; both result methods turn it back on.
        gameNewsAdapter.setEnableLoadMore(false);
        requestNews();
    }

    final void loadMore() {
        requestNews();
    }

    private void requestNews() {
        // With no game nothing is enqueued, so neither result method runs for this request.
        if (game != null) {
            ApiClient.getInstance().getGameNewsList(page * pageSize, pageSize, game.getGameId())
                    .enqueue(new GameNewsCallback(this));
        }
    }

    /**
     * The argument shadows the field and names the page that failed; 0 means a first load or a
     * reload.
     */
    final void handleError(int page) {
        if (page == 0) {        //首次刷新失败
            // The full-screen error with a retry shows only when the last page brought no news.
            if (newsList == null || newsList.size() == 0) {
                showError(retryListener);
            } else {
                //显示前一页数据
                Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
            }
            // Turns load-more back on after reload switched it off, even though the first load
            // failed.
            gameNewsAdapter.setEnableLoadMore(true);
        } else {
            //加载更多失败
            gameNewsAdapter.loadMoreFail();
            gameNewsAdapter.loadMoreFail();
            Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
        }
        // Stops the refresh spinner, if any, so it does not keep turning after a failure.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * firstPage is true for page 0, whose news replace the list; later pages are appended.
     */
    final void onNewsLoaded(boolean firstPage, List newList) {
        // page advances with every delivered page, an empty one too.
        page += 1;
        int itemCount = newList == null ? 0 : newList.size();
        if (firstPage) {
            //刷新成功
            gameNewsAdapter.replaceData(newList);
            gameNewsAdapter.setEnableLoadMore(true);
        } else if (itemCount > 0) {
            //加载更多成功
            gameNewsAdapter.addData(newList);
        }

        // A short page means the end: with 20 per page, 7 items ends paging (page 0 also drops
        // the footer), while exactly 20 keeps the footer for another page.
        if (itemCount < pageSize) {
            gameNewsAdapter.loadMoreEnd(firstPage);
        } else {
            gameNewsAdapter.loadMoreComplete();
        }

        // Same as in handleError: a finished load ends any running refresh animation.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so a destroyed view gets no more login
        // or top-click events.
        EventBus.getDefault().unregister(this);
        // Runs the ViewBinder's unbind, which sets mRvList and mSwipeLayout to null.
        ButterKnife.unbind(this);
    }
}
