/*
 * Shows a paged list of videos for one game, taken from the "game" argument. initView sets up the
 * adapter, spacing and list, then reload resets page to 0 and requests the slice at offset page *
 * pageSize from ApiClient. onVideosLoaded replaces or appends items and sets the load-more footer,
 * while handleError tells a failed first load apart from a failed later page. The page counter and
 * the adapter's load-more flag are the state these methods share. EventBus registration lasts from
 * onActivityCreated to onDestroyView; login events reload, and top clicks scroll the visible tab
 * to the top.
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
import com.telribex.gamers.adapter.VideoAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.DividerItemDecoration;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameVideoFragment extends BaseFragment {

    /**
     * Request size and full-page bar in one: a reply with fewer items marks the last page.
     */
    private final int pageSize = 20;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Number of pages delivered since the last reload; page 3 requests from offset 60.
     */
    int page = 0;
    private Game game;
    private VideoAdapter videoAdapter;
    /**
     * Passed to showError; a tap on retry starts over from page 0.
     */
    private View.OnClickListener retryListener = (v) -> {
        reload();
    };

    List<GameVideo> videoList = null;

    public static GameVideoFragment newInstance(Game game) {
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        GameVideoFragment fragment = new GameVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onTopClickEvent(TopClickEvent event) {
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
        // game may still be null before initView; tracking then happens from initView instead.
        if (getUserVisibleHint() && game != null) {
            EventTracker.trackGameDetailTabClick(game, 28);
        }
    }

    @Override
    protected void initView() {
        // game is read before the adapter is built, because VideoAdapter takes it in its
        // constructor.
        game = (Game) getArguments().getSerializable("game");
        showLoading();
        videoAdapter = new VideoAdapter(game);
        // Called by the adapter near the end of the list; loadMore keeps page, so the request goes
        // to the next offset.
        videoAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRvList);

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a DividerItemDecoration built with a len_20 size and a transparent color, in
        // addition to the len_20 top padding set below.
        mRvList.addItemDecoration(new DividerItemDecoration(context, 1, getResources().getDimensionPixelOffset(R.dimen.len_20), Color.TRANSPARENT));
        mRvList.setAdapter(videoAdapter);
        mRvList.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.len_20), 0, 0);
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
        // The pull gesture is switched off, so the refresh listener set just above fires only if
        // the layout is enabled again.
        mSwipeLayout.setEnabled(false);
        reload();
        // Covers the case where the visible hint came before game was set, when setUserVisibleHint
        // skipped tracking.
        if (getUserVisibleHint() && game != null) {
            EventTracker.trackGameDetailTabClick(game, 28);
        }
    }

    final void reload() {
        page = 0;
        // Load-more is off while page 0 loads, so the footer cannot fetch offset 20 early;
        // onVideosLoaded and handleError turn it back on.
        videoAdapter.setEnableLoadMore(false);
        requestVideos();
    }

    final void loadMore() {
        requestVideos();
    }

    private void requestVideos() {
        ApiClient.getInstance().getGameVideoList(page * pageSize, pageSize, game.getGameId())
                .enqueue(new GameVideoCallback(this));
    }

    /**
     * The argument shadows the field; 0 means the first page or a reload failed, anything else a
     * load-more.
     */
    final void handleError(int page) {
        if (page == 0) {        //首次刷新失败
            // The retry screen shows only when the last page brought no videos.
            if (videoList == null || videoList.size() == 0) {
                showError(retryListener);
            } else {
                //显示前一页数据
                Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
            }
            // Re-enables what reload switched off, even after the first page failed.
            videoAdapter.setEnableLoadMore(true);
        } else {
            //加载更多失败
            videoAdapter.loadMoreFail();
            videoAdapter.loadMoreFail();
            Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
        }
        // Ends any running refresh animation once the failure has been handled.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    final void onVideosLoaded(boolean firstPage, List newList) {
        // page advances with every delivered page, an empty one too.
        page += 1;
        int itemCount = newList == null ? 0 : newList.size();
        if (firstPage) {
            //刷新成功
            videoAdapter.replaceData(newList);
            videoAdapter.setEnableLoadMore(true);
        } else if (itemCount > 0) {
            //加载更多成功
            videoAdapter.addData(newList);
        }

        // Fewer than 20 items ends paging (page 0 also drops the footer); a full page keeps the
        // load-more footer.
        if (itemCount < pageSize) {
            videoAdapter.loadMoreEnd(firstPage);
        } else {
            videoAdapter.loadMoreComplete();
        }

        // A delivered page also ends any running refresh animation.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering the same subscriber twice makes EventBus throw, so the check lets
        // onActivityCreated run again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onActivityCreated, so events no longer reach a fragment
        // without a view.
        EventBus.getDefault().unregister(this);
        // Runs the ViewBinder's unbind, which nulls mRvList and mSwipeLayout.
        ButterKnife.unbind(this);
    }
}
