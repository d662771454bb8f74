/*
 * Shows a pageable list of pre-registration games with an ad banner and swipe-to-refresh. Each
 * request from loadPage carries its page number into ReserveGameCallback. handleResult and
 * handleError take that page number to fill the adapter or choose an error display. Both read the
 * games field, which holds only the latest page received. Pages are requested by the adapter's
 * load-more callback, by refresh, and by login events. Row buttons reach onEvent, and banner taps
 * reach onItemClick.
 */
package com.telribex.gamers.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.adapter.ReserveGameAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.AdBanner;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.CommentActions;
import com.telribex.gamers.widget.banner.BannerPageAdapter;
import com.telribex.gamers.widget.banner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ReserveFragment extends BaseFragment implements
        LoadMoreAdapter.OnLoadMoreListener,
        CommentActionListener, BannerPageAdapter.OnItemClickListener{
    /**
     * Page length sent with every request. handleResult compares each page's size to it to decide
     * whether more pages may follow.
     */
    private int pageSize = 20;
    private ReserveGameAdapter adapter;
    /**
     * Handed to showError when the first page fails and no games were received before.
     */
    private View.OnClickListener retryListener = new ReserveClickListener(this);
    /**
     * Replaced by each page as it arrives, so it never holds the whole list. handleError checks it
     * to choose between the full error view and a toast.
     */
    List<Game> games;
    List<AdBanner> adBanners;

    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.swipe_down)
    SwipeRefreshLayout mSwipeDown;

    View bannerView;
    ConvenientBanner banner;

    public static ReserveFragment newInstance() {
        Bundle arg = new Bundle();
        ReserveFragment fragment = new ReserveFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void initView() {
        showLoading();
        adapter = new ReserveGameAdapter(context, new ArrayList<Game>());
        adapter.setLoadMoreListener(this);
        adapter.setReserveListener(this);
        bannerView = LayoutInflater.from(getContext()).inflate(R.layout.ad_banner, null, false);
        banner = (ConvenientBanner) bannerView.findViewById(R.id.cb_ad_banner);

        mListview.setAdapter(adapter);

        mSwipeDown.setEnabled(true);
        mSwipeDown.setColorSchemeResources(R.color.blue_nor);
        mSwipeDown.setOnRefreshListener(new ReserveRefreshListener(this));
        // Only the banners are requested here. List pages go through loadPage.
        loadBanners();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.banner.stopTurning();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-scroll runs only between onStart and onStop, turning every 5000 ms.
        this.banner.startTurning(5000L);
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
    public void onLoadMore(LoadMoreAdapter loadMoreAdapter, int page) {
        loadPage(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login requests the list again from page 0.
        loadPage(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onTopClickEvent(TopClickEvent event) {
        // Only the fragment whose menu is visible scrolls, so other pages ignore the event.
        if (event != null && isMenuVisible()) {
            mListview.smoothScrollToPosition(0);
        }
    }

    final void loadPage(int page) {
        // page goes out as a page index together with pageSize. UpcomingFragment sends an item
        // offset instead.
        ApiClient.getInstance().getReserveGameList(page, pageSize)
                .enqueue(new ReserveGameCallback(this, page));
    }

    /**
     * An error code or a missing payload goes to handleError. A full page of 20 keeps automatic
     * loading on, and a short page, e.g. 7 items, leaves the no-more footer. An empty page 0
     * shows the empty state, and an empty later page only shows that footer.
     */
    final void handleResult(Ret<RetData<Game>> result, int page) {
        if(result==null || result.getErrNo() != 0 || result.getRetData()==null) {
            handleError(page);
            return;
        }
        // Overwrites games with this page alone. After page 2 arrives, it no longer holds page 0's
        // items.
        games = result.getRetData().getList();

        // The page view is counted for each first-page result, including ones that come from
        // refresh.
        if (page == 0) EventTracker.trackPageView("preregister");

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

    final void refresh() {
        // Shows loading, then reloads the banners and page 0 together.
        showLoading();
        loadBanners();
        loadPage(0);
    }

    final void handleError(int page) {
        if (page == 0) {
            // The full error view appears only when the last page received was empty or none came.
            // Otherwise the list stays on screen and a toast reports the failure.
            if (games == null || games.size() == 0) showError(retryListener);
            else es.dmoral.toasty.Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true)
                    .show();
        } else {
            // A failed later page switches the footer to its tap-to-load-next state, then shows a
            // toast.
            adapter.showTapToLoadNext();
            es.dmoral.toasty.Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true)
                    .show();
        }
    }

    private void loadBanners() {
        ApiClient.getInstance().getAdList().enqueue(new ReserveBannerCallback(this));
    }

    @Override
    public void onEvent(int type, Object data) {
        // Only Game payloads are handled. Any other data is ignored.
        if (data == null || !(data instanceof Game)) return;

        Game game = (Game)data;

        switch (type) {
            // Type 0 is tracked and then handled as a reserve click. Type 1 opens the reserve
            // detail. Both pass 19, while UpcomingFragment passes 18.
            case 0:
                EventTracker.trackGameReserve(game, 19);
                CommentActions.handleReserveClick(context, game);
                break;
            case 1:
                CommentActions.openReserveDetail(context, game, 19);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // call harmless. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // If adBanners is null or shorter than position, the exception is swallowed and the tap
        // does nothing. Banners with an empty link are ignored.
        try {
            AdBanner banner = this.adBanners.get(position);
            if (!TextUtils.isEmpty(banner.getAdLinkUrl())) {
                CommentActions.handleBannerClick(context, banner);
                EventTracker.trackBannerClick(banner);
            }
        } catch (Exception e) {
        }
    }
}
