/*
 * Applies one page of the message list to CommonMsgFragment, where the page number is fixed when
 * the request is made. On errNo 0, a first page also rewrites the session's unread count for the
 * fragment's message type and posts a HasMessageEvent. The list then goes into both the adapter
 * and cachedMessages, and a full page asks for more. Whatever the outcome in onResponse, an active
 * swipe refresh is stopped at the end.
 */
package com.telribex.gamers.fragment;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.event.HasMessageEvent;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.model.UnReadMsg;
import com.telribex.gamers.util.UserSession;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a page of messages. Page 0 is a fresh load that replaces the list; any other page
 * appends.
 */
class MsgListCallback implements Callback<Ret<RetData<Msg>>> {
    final CommonMsgFragment fragment;
    final int page;

    MsgListCallback(CommonMsgFragment owner, int page) {
        fragment = owner;
        this.page = page;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Msg>>> call, final Response<Ret<RetData<Msg>>> response) {
        if (response != null && response.body() != null) {
            switch (response.body().getErrNo()) {
                case 0:
                    // Only a first-page reply updates the unread counts; later pages leave them as
                    // they are.
                    if (page == 0) {
                        UnReadMsg unReadMsgs;
                        int count = 0;
                        if (response.body().getRetData() != null) {
                            count = response.body().getRetData().getUnreadCount();
                        }
                        // A negative count from the server is clamped, so -3 is stored as 0.
                        if (count < 0) count = 0;
                        unReadMsgs = UserSession.getUnReadMsg();
                        // The session's unread object is created and stored on first use, so the
                        // setters below always have a target.
                        if (unReadMsgs == null) {
                            unReadMsgs = new UnReadMsg();
                            UserSession.setUnReadMsg(unReadMsgs);
                        }
                        // msgType selects which counter is written: 0 is reply, 1 is comment and 2
                        // is system. Any other value writes no counter, but the event is still
                        // posted.
                        switch (fragment.msgType) {
                            case 0:
                                unReadMsgs.setReplyUnreadCount(count);
                                break;
                            case 1:
                                unReadMsgs.setComUnreadCount(count);
                                break;
                            case 2:
                                unReadMsgs.setSysUnreadCount(count);
                                break;
                            default:
                                break;
                        }
                        EventBus.getDefault().post(new HasMessageEvent(0));
                    }
                    // A reply without a data part counts as an empty page, like the count read above.
                    fragment.messages = response.body().getRetData() == null ? null : response.body().getRetData().getList();
                    if (fragment.messages != null && fragment.messages.size() > 0) {
                        if (page == 0) {
                            fragment.cachedMessages.clear();
                            fragment.adapter.setData(fragment.messages);
                        } else {
                            fragment.adapter.addItems(fragment.messages);
                        }
                        // The cachedMessages list is kept in step with the adapter: cleared on a
                        // fresh load, then extended.
                        fragment.cachedMessages.addAll(fragment.messages);
                        // A page exactly pageSize long means more may follow, so the adapter asks
                        // for the next page; a shorter page ends paging. With pageSize 20, a page
                        // of 20 items keeps paging, while 19 marks the load complete.
                        if (fragment.messages.size() == fragment.pageSize)
                            fragment.adapter.loadNextPage();
                        else
                            fragment.adapter.setLoadComplete();
                    } else {
                        // An empty first page shows the no-data view, but only while the fragment
                        // is attached, because getString needs a host. An empty later page just
                        // ends paging.
                        if (page == 0) {
                            if (fragment.isAdded())
                                fragment.showEmpty(fragment.getString(R.string.no_data));
                        } else fragment.adapter.setLoadComplete();
                    }
                    break;
                case 10000:
                    Toasty.info(fragment.getContext(), fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
                // Code 100204 shows the login-timeout message and logs the user out through
                // LoginManager.
                case 100204:
                    Toasty.info(fragment.getContext(), fragment.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                    LoginManager.logout();
                    break;
                // Any other code is shown with its number in front of the server-error text.
                default:
                    Toasty.info(fragment.getContext(), response.body().getErrNo() + fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
            }
        } else {
            // A missing response or body is handled like a transport failure for this page.
            fragment.handleLoadError(page);
        }
        // Stopping the spinner here, after the switch, covers every branch above, including the
        // error toasts.
        if (fragment.mSwipeDown != null && fragment.mSwipeDown.isRefreshing()) {
            fragment.mSwipeDown.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Msg>>> call, Throwable t) {
        // A transport failure shows the content view, hands the page to handleLoadError and then
        // stops any active refresh spinner.
        fragment.showContent();
        fragment.handleLoadError(page);
        if (fragment.mSwipeDown != null && fragment.mSwipeDown.isRefreshing()) {
            fragment.mSwipeDown.setRefreshing(false);
        }
    }
}
