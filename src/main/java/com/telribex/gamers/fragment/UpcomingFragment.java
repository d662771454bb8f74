/*
 * Shows the user's reserved games as a pageable list with swipe-to-refresh. loadPage sends each
 * request and keeps its Call so onDestroyView can cancel it; the page number travels with
 * UpcomingGameCallback. handleResult and handleError then fill the adapter or choose an error
 * display. Both read games, which holds only the latest page. Row actions arrive through onEvent,
 * where only the detail action is handled.
 */
package com.telribex.gamers.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.adapter.ReserveGameAdapter;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.CommentActions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UpcomingFragment extends BaseFragment implements
        LoadMoreAdapter.OnLoadMoreListener,
        CommentActionListener {
    /**
     * Page length sent with every request. A page shorter than this ends paging.
     */
    private int pageSize = 20;
    private ReserveGameAdapter adapter;
    /**
     * Handed to showError when the first page fails and no games were received before.
     */
    private View.OnClickListener retryListener = new UpcomingClickListener(this);
    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.swipe_down)
    SwipeRefreshLayout mSwipeDown;
    /**
     * Holds only the latest request. onDestroyView cancels it.
     */
    Call<Ret<RetData<Game>>> request = null;
    /**
     * Replaced by each page as it arrives. handleError checks it to choose between the full error
     * view and a toast.
     */
    private List<Game> games = null;

    public static UpcomingFragment newInstance() {
        Bundle arg = new Bundle();
        UpcomingFragment fragment = new UpcomingFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onLoadMore(LoadMoreAdapter loadMoreAdapter, int page) {
        loadPage(page);
    }

    @Override
    protected void initView() {
        showLoading();
        adapter = new ReserveGameAdapter(context, new ArrayList<Game>());

        adapter.setLoadMoreListener(this);
        adapter.setReserveListener(this);

        mListview.setAdapter(adapter);
        mSwipeDown.setColorSchemeResources(R.color.blue_nor);
        mSwipeDown.setOnRefreshListener(new UpcomingRefreshListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onTopClickEvent(TopClickEvent event) {
        // Only the fragment whose menu is visible scrolls, so other pages ignore the event.
        if (event != null && isMenuVisible()) {
            mListview.smoothScrollToPosition(0);
        }
    }

    @Override
    protected View getLoadingView() {
        return mSwipeDown;
    }

    final void loadPage(int page) {
        request = ApiClient.getInstance()
                .getMyReservedGameList(page * pageSize, pageSize, 0);
        request.enqueue(new UpcomingGameCallback(this, page));
    }

    final void handleError(int page) {
        if (page == 0) {
            // The full error view appears only when nothing was received on the last page.
            // Otherwise a toast leaves the shown list in place.
            if (games == null || games.size() == 0) {
                showError(retryListener);
            } else {
                es.dmoral.toasty.Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true)
                        .show();
            }
        } else {
            // A failed later page switches the footer to its tap-to-load-next state, then shows a
            // toast.
            adapter.showTapToLoadNext();
            es.dmoral.toasty.Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true)
                    .show();
        }
    }

    final void refresh() {
        // Unlike ReserveFragment.refresh, only the list is reloaded here, with no banners.
        showLoading();
        loadPage(0);
    }

    /**
     * A nonzero error number or a missing payload goes to handleError. A full page, e.g. 20 of 20,
     * calls loadNextPage. A short one, e.g. 13, calls setLoadComplete. An empty page 0 shows the
     * empty view. No page view is tracked here.
     */
    final void handleResult(Ret<RetData<Game>> result, int page) {
        if(result==null || result.getErrNo() != 0 || result.getRetData()==null) {
            handleError(page);
            return;
        }
        // Overwrites games with this page alone.
        this.games = result.getRetData().getList();
        if(games!=null && games.size()>0) {
            if(page==0) {
                adapter.setData(games);
            } else {
                adapter.addItems(games);
            }
            if (games.size() == pageSize) {
                adapter.loadNextPage();
            } else {
                adapter.setLoadComplete();
            }
        } else {
            if (page == 0) showEmpty(getString(R.string.no_data));
            else adapter.setLoadComplete();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call harmless.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The last request is cancelled after unregistering. Earlier requests are not tracked.
        if(request!=null) request.cancel();
    }

    @Override
    public void onEvent(int type, Object data) {
        if (data == null || !(data instanceof Game)) return;

        Game game = (Game)data;

        // Only type 1, which opens the detail with 18, is handled. Other types, including 0, do
        // nothing here.
        switch (type) {
            case 1:
                CommentActions.openReserveDetail(context, game, 18);
                break;
        }
    }
}
