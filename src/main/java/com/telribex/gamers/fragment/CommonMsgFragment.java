/*
 * Shows one message tab (reply, comment or system, picked by the msgType argument) in a swipe-menu
 * list with pull-to-refresh and paged loading. newInstance stores the type in the arguments and
 * onCreate reads it; BaseFragment then calls initView, which builds the adapter and listeners and
 * registers on EventBus. Every load goes through loadPage, which picks the API call by type and
 * hands the result, with its page number, to MsgListCallback, while failures land in
 * handleLoadError. A new-message event with count 1 and a tab-select event both reload page 0, and
 * onDestroy unregisters and cancels the latest request.
 */
package com.telribex.gamers.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.adapter.MsgAdapter;
import com.telribex.gamers.model.MessageType;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.event.HasMessageEvent;
import com.telribex.gamers.event.TabSelectEvent;
import com.telribex.gamers.event.RefreshEvent;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.MySwipeRefreshLayout;
import com.telribex.gamers.widget.swiplistview.SwipeMenuListView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class CommonMsgFragment extends BaseFragment implements LoadMoreAdapter.OnLoadMoreListener {

    public static final String ARG_MSG = "arg_msg";
    @Bind(R.id.smlv_swipactivity_listview)
    SwipeMenuListView mSmlvSwipactivityListview;
    @Bind(R.id.swipe_down)
    MySwipeRefreshLayout mSwipeDown;
    /**
     * Tab type: 0 reply, 1 comment, 2 system; any other value is treated as 0 in both setupList
     * and loadPage.
     */
    int msgType;
    /**
     * Items per request, and also the step from one page's start to the next.
     */
    int pageSize = 20;

    MsgAdapter adapter;

    List<Msg> cachedMessages = new ArrayList<>();
    /**
     * handleLoadError reads this list; null or empty counts as nothing on screen.
     */
    List<Msg> messages;
    /**
     * Added to each request's start and reset to 0 whenever page 0 is loaded.
     */
    int offset = 0;
    /**
     * Holds only the latest call, so onDestroy can cancel just that one.
     */
    Call<Ret<RetData<Msg>>> request = null;
    public static CommonMsgFragment newInstance(int msgType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MSG, msgType);
        CommonMsgFragment fragment = new CommonMsgFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance, because getArguments is null otherwise; a
        // missing key reads as 0, the reply tab.
        msgType = getArguments().getInt(ARG_MSG);
    }


    @Override
    public void onLoadMore(LoadMoreAdapter loadMoreAdapter, int pageNum) {
        // Does nothing when nobody is logged in, so no further page is requested.
        if (UserSession.isLoggedIn())
            loadPage(pageNum);
    }

    /**
     * Given to showError, so the full error view offers a retry.
     */
    private View.OnClickListener retryListener = new MsgClickListener(this);

    public void setupList() {
        // The adapter is told the matching tab constant, so rows render for that message type.
        switch (msgType) {
            case 0:
                adapter = new MsgAdapter(getContext(), new ArrayList<Msg>(), MessageType.USER_MESSAGE_TAB_REPLY);
                break;
            case 1:
                adapter = new MsgAdapter(getContext(), new ArrayList<Msg>(), MessageType.USER_MESSAGE_TAB_COMMENT);
                break;
            case 2:
                adapter = new MsgAdapter(getContext(), new ArrayList<Msg>(), MessageType.USER_MESSAGE_TAB_SYSTEM);
                break;
            default:
                adapter = new MsgAdapter(getContext(), new ArrayList<Msg>(), MessageType.USER_MESSAGE_TAB_REPLY);
                break;
        }

        adapter.setLoadMoreListener(this);
        mSmlvSwipactivityListview.setAdapter(adapter);
        // The swipe menu, item click, swipe state and refresh listeners all get this fragment so
        // they can call back into loadPage, deleteMessage and markAsRead.
        mSmlvSwipactivityListview.setMenuCreator(new CommonMsgMenuCreator(this));
        mSmlvSwipactivityListview.setOnMenuItemClickListener(new MsgSwipeMenuListener(this));
        mSmlvSwipactivityListview.setOnItemClickListener(new MsgItemClickListener(this));
        mSmlvSwipactivityListview.setOnSwipeStateListener(new MsgSwipeStateListener(this));
        mSwipeDown.setOnRefreshListener(new MsgRefreshListener(this));
        mSwipeDown.setColorSchemeResources(R.color.blue_nor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHasMessageEvent(HasMessageEvent event){
        // Only a count of exactly 1 reloads the first page; other counts are ignored.
        if(event != null && event.getCount() == 1){
            loadPage(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMessageEvent(TabSelectEvent event){
        if(event != null){
            loadPage(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onMsgTopClickEvent(RefreshEvent refreshEvent){
        if(refreshEvent != null){
            // Only the tab whose menu is visible scrolls, so hidden tabs keep their position.
            if(isMenuVisible()){
                mSmlvSwipactivityListview.smoothScrollToPosition(0);
            }
        }
    }

    final void loadPage(int pageNum) {
        // A reload from the top discards any offset built up by earlier pages.
        if (pageNum == 0)
            offset = 0;
        // For example, pageSize 20, pageNum 3 and offset 0 give start 60, and offset 2 gives 62.
        int start = pageSize * pageNum + offset;

        switch (this.msgType) {
            case 0:
                request = ApiClient.getInstance().getMyReplyMsgList(start, pageSize);
                break;
            case 1:
                request = ApiClient.getInstance().getMyCommentMsgList(start, pageSize);
                break;
            case 2:
                request = ApiClient.getInstance().getMySystemMsgList(start, pageSize);
                break;
            default:
                request = ApiClient.getInstance().getMyReplyMsgList(start, pageSize);
                break;
        }
        // The callback receives pageNum so it can tell a first-page load from a load-more.
        request.enqueue(new MsgListCallback(this, pageNum));
    }

    final void handleLoadError(int pageNum) {
        if (pageNum == 0) {
            // A failed first page with nothing shown gets the full error view with retry; with
            // rows already shown, only a toast appears so the list stays.
            if (messages == null || messages.size() == 0) {
                showError(retryListener);
            } else {
                Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
            }
        } else {
            // A failed next page switches the footer to tap-to-load, so the user can request it
            // again.
            adapter.showTapToLoadNext();
            Toasty.error(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
        }
    }

    final void refresh() {
        // Throws unless the loading view exists; mSwipeDown serves as that view, so this is valid
        // after onViewCreated.
        showLoading();
        loadPage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the pending request is cancelled so its
        // callback no longer reaches this fragment.
        EventBus.getDefault().unregister(this);
        if (request != null)
            request.cancel();
    }

    final void deleteMessage(Msg msg, int position) {
        // The position goes to the callback along with the message so the row can be handled once
        // the server replies.
        ApiClient.getInstance().deleteMessage(msg.getId()).enqueue(new MsgDeleteCallback(this, msg, position));
    }

    final void markAsRead(Msg msg) {
        ApiClient.getInstance().readMessage(msg.getId()).enqueue(new MsgReadCallback(this, msg));
    }

    @Override
    protected void initView() {
        setupList();
        // initView runs on each view creation but registration lasts until onDestroy, and EventBus
        // throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_common;
    }

    @Override
    protected View getLoadingView() {
        // Loading, error and empty states replace the refresh layout that holds the list.
        return mSwipeDown;
    }


}
