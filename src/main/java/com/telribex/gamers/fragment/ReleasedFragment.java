/*
 * Shows the user's released games as a paged list with pull-to-refresh. Pages of pageSize items
 * are requested by offset, and ReleasedGameCallback feeds each result to handleGamesResult. That
 * method either replaces the list (page 0) or appends to it, then asks the adapter for the next
 * page or marks loading complete. The fragment registers on the default EventBus once its activity
 * exists and unregisters when the view is destroyed. It cancels the pending call at the same time.
 * Tapping a game opens its detail screen.
 */
package com.telribex.gamers.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.GameDetailActivity;
import com.telribex.gamers.adapter.CommonGameAdapter;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.util.ApiClient;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 已发布
 */
public class ReleasedFragment extends BaseFragment implements LoadMoreAdapter.OnLoadMoreListener, CommentActionListener {

    private CommonGameAdapter gameAdapter;
    /**
     * Also decides when paging ends, since only a page of exactly this size asks for the next one.
     */
    private int pageSize = 20;
    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.swipe_down)
    SwipeRefreshLayout mSwipeDown;
    /**
     * Holds only the most recent request, which is the one cancelled when the view is destroyed.
     */
    Call<Ret<RetData<Game>>> call = null;
    private View.OnClickListener retryListener = new ReleasedClickListener(this);
    /**
     * Holds only the most recently received page, not every item shown in the list.
     */
    private List<Game> games = null;

    public static ReleasedFragment newInstance() {
        Bundle args = new Bundle();
        ReleasedFragment fragment = new ReleasedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onLoadMore(LoadMoreAdapter adapter, int page) {
        loadGames(page);
    }

    @Override
    protected void initView() {
        showLoading();
        // Starts with an empty list, and the data arrives through setData or addItems.
        gameAdapter = new CommonGameAdapter(context, new ArrayList<Game>());
        gameAdapter.setLoadMoreListener(this);
        gameAdapter.setListener(this);
        // The same source position 17 is sent with the detail intent in onEvent.
        gameAdapter.setFromPosition(17);
        mListview.setAdapter(gameAdapter);
        mSwipeDown.setColorSchemeResources(R.color.blue_nor);
        mSwipeDown.setOnRefreshListener(new ReleasedRefreshListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common2;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onTopClickEvent(TopClickEvent event) {
        if (event != null) {
            // Scrolls to the top only when this fragment's menu is visible, so other tabs ignore
            // the event.
            if (isMenuVisible()) mListview.smoothScrollToPosition(0);
        }
    }


    @Override
    protected View getLoadingView() {
        return mSwipeDown;
    }


    final void loadGames(final int page) {
        // The offset is page times pageSize, so page 2 asks for items 40 to 59.
        call = ApiClient.getInstance().getMyReservedGameList(page * pageSize, pageSize, 1);
        call.enqueue(new ReleasedGameCallback(this, page));
    }

    final void handleLoadError(int page) {
        // On a first-page failure, a toast is enough when the last received page had items;
        // otherwise the full error view with retry is shown.
        if (page == 0) {
            if (games != null && games.size() != 0) {
                Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
            } else {
                showError(retryListener);
            }
        } else {
            // When a later page fails, the list stays as it is and its footer offers a tap to
            // retry.
            gameAdapter.showTapToLoadNext();
            Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
        }
    }

    final void refresh() {
        // Always reloads from page 0, so a successful result replaces the list rather than adding
        // to it.
        showLoading();
        loadGames(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (call != null) {
            // Cancelling stops the pending request once the views it would update are gone.
            call.cancel();
        }
    }

    final void handleGamesResult(final Ret<RetData<Game>> ret, final int page) {
        // Missing data and a nonzero error number are handled the same way as a network failure.
        if (ret == null || ret.getErrNo() != 0 || ret.getRetData() == null) {
            handleLoadError(page);
        } else {
            games = ret.getRetData().getList();
            if (games != null && games.size() > 0) {
                if (page == 0) {
                    gameAdapter.setData(games);
                } else {
                    gameAdapter.addItems(games);
                }
                // A full page of 20 loads the next one, while a short page of, say, 12 shows
                // the no-more footer instead.
                if (games.size() == pageSize) {
                    gameAdapter.loadNextPage();
                } else {
                    gameAdapter.setLoadComplete();
                }
            } else if (page == 0) {
                showEmpty(getString(R.string.no_data));
            } else {
                gameAdapter.setLoadComplete();
            }
        }
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice when onActivityCreated runs again for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onEvent(int eventCode, Object value) {
        // Only Game values are handled, and any other value type is ignored.
        if (value == null || !(value instanceof Game)) return;
        Game game = (Game) value;
        switch (eventCode) {
            // Only event code 1 opens the game detail screen; other codes do nothing.
            case 1:
                //跳转到游戏详情
                Intent intent = new Intent(context, GameDetailActivity.class);
                intent.putExtra("gameId", game.getGameId());
                intent.putExtra("fromPosition", 17);
                startActivity(intent);
                break;
        }
    }
}
