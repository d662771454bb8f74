/*
 * A swipe reloads CommonMsgFragment from page 0, which MsgListCallback treats as a fresh load that
 * replaces the list.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommonMsgFragment fragment;

    MsgRefreshListener(CommonMsgFragment owner) {
        fragment = owner;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(0);
    }
}
