/*
 * Shows a paged list of trial games with pull-to-refresh and the adapter's load-more footer.
 * initView shows the loading state, wires the adapter and listeners, then calls refresh; refresh
 * sets page to 0 and turns load-more off, while loadMore requests the current page.
 * DiscoverGameCallback reports back to onLoadSuccess or onLoadError, which update the adapter and
 * stop the refresh spinner. Item actions reach onEvent, which opens GameDetailActivity. EventBus
 * registration runs from onActivityCreated to onDestroyView; a login event refreshes the list and
 * a top-click event scrolls to the start.
 */
package com.telribex.gamers.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.telribex.gamers.activity.GameDetailActivity;
import com.telribex.gamers.adapter.HomeGameAdapter;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.DividerItemDecoration;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment implements CommentActionListener {

    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * A load returning fewer items than this ends load-more.
     */
    private final int PAGE_SIZE  = 20;
    /**
     * page counts pages loaded, not items. It is passed as-is to getTryGameList and grows by one
     * per successful load.
     */
    int page = 0;
    /**
     * onLoadError reads this list; null or empty counts as nothing shown.
     */
    List<Game> games = null;
    private HomeGameAdapter gameAdapter;
    /**
     * Given to showError so the full error view offers a retry.
     */
    private View.OnClickListener retryListener = new DiscoverClickListener(this);

    public static DiscoverFragment newInstance() {
        Bundle bundle = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onTopClickEvent(TopClickEvent event){
        if(event != null){
            // Only the visible tab scrolls, so hidden tabs keep their place.
            if(isMenuVisible()){
                mRvList.scrollToPosition(0);
            }
        }
    }

    @Override
    protected void initView() {
        // Valid here because BaseFragment built the helper from mSwipeLayout before calling
        // initView.
        showLoading();
        gameAdapter = new HomeGameAdapter();
        gameAdapter.setItemListener(this);
        // The adapter needs the already-bound RecyclerView to detect scrolling to the end.
        gameAdapter.setOnLoadMoreListener(new DiscoverLoadMoreListener(this), mRvList);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new DividerItemDecoration(context,1,getResources().getDimensionPixelOffset(R.dimen.len_20),0));
        mRvList.setAdapter(gameAdapter);
        mRvList.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.len_20), 0, 0);
        mRvList.addOnChildAttachStateChangeListener(new DiscoverVideoReleaseListener(this));
        mSwipeLayout.setColorSchemeResources(R.color.blue_nor);
        mSwipeLayout.setOnRefreshListener(new DiscoverRefreshListener(this));
        refresh();
    }

    final void refresh() {
        page = 0;
        // Load-more stays off while the first page is in flight, so scrolling cannot fetch a page
        // from the list being replaced; onLoadSuccess and onLoadError turn it back on.
        gameAdapter.setEnableLoadMore(false);
        loadGames();
    }

    final void loadMore(){
        loadGames();
    }

    private void loadGames() {
        // After two successful loads page is 2, so the next request asks for page 2 with 20 items.
        ApiClient.getInstance().getTryGameList(page,PAGE_SIZE).enqueue(new DiscoverGameCallback(this));
    }

    /**
     * page 0 means the failed load was a refresh. The full error view appears only when
     * no games are shown.
     */
    final void onLoadError(int page) {
        if (page == 0) {
            if (games == null || games.size() == 0) {
                showError(retryListener);
            } else {
                Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
            }
            // Turns load-more back on, since refresh turned it off.
            gameAdapter.setEnableLoadMore(true);
        } else {
            gameAdapter.loadMoreFail();
            gameAdapter.loadMoreFail();
            Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
        }
        // The field is null once the view is unbound, and a late callback can still arrive then.
        if (mSwipeLayout != null)
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
    }

    /**
     * firstPage true replaces the data, as a refresh does. false appends the page.
     */
    final void onLoadSuccess(boolean firstPage, List<Game> gameList) {
        // page advances even when the returned page is empty.
        page ++;
        // A null list counts as zero items.
        int length = gameList == null ? 0 : gameList.size();
        if (firstPage) {
            gameAdapter.setNewData(gameList);
            gameAdapter.setEnableLoadMore(true);
        } else {
            if (length > 0)
                gameAdapter.addData(gameList);
        }
        // For example, 12 games (fewer than 20) mark the list as ended, while exactly 20 keep
        // load-more available for the next page.
        if (length < PAGE_SIZE) {
            gameAdapter.loadMoreEnd(firstPage);
        } else {
            gameAdapter.loadMoreComplete();
        }
        if (mSwipeLayout != null)
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
    }


    @Override
    public void onEvent(int eventType, Object data) {
        if (data != null && data instanceof Game) {
            Game game = (Game) data;
            Intent intent = new Intent();
            // Event 0 opens game detail on tab 1 and event 1 opens it on tab 0, both with
            // fromPosition 1.
            switch (eventType) {
                case 0:
                    intent = new Intent(getContext(), GameDetailActivity.class);
                    intent.putExtra("gameId",game.getGameId());
                    intent.putExtra("packageName",game.getPackageName());
                    intent.putExtra("fromPosition",1);
                    intent.putExtra("tabIndex",1);
                    break;
                case 1:
                    intent = new Intent(getContext(), GameDetailActivity.class);
                    intent.putExtra("gameId",game.getGameId());
                    intent.putExtra("packageName",game.getPackageName());
                    intent.putExtra("fromPosition",1);
                    intent.putExtra("tabIndex",0);
                    break;
            }
            startActivity(intent);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guards against EventBus throwing when a subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
