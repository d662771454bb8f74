/*
 * Turns pull-to-refresh off while a row's swipe menu is open and back on when the menu closes,
 * based on the row layout's open state.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.widget.swiplistview.SwipeMenuLayout;
import com.telribex.gamers.widget.swiplistview.SwipeMenuListView;

class MsgSwipeStateListener implements SwipeMenuListView.OnSwipeStateListener {
    final CommonMsgFragment fragment;

    MsgSwipeStateListener(CommonMsgFragment owner) {
        fragment = owner;
    }

    @Override
    public void onSwipeStateChanged(int position) {
        // getChildAt returns null for an index with no child view; in that case the refresh
        // setting is left as it was.
        if (fragment.mSmlvSwipactivityListview.getChildAt(position) != null) {
            boolean isOpen = ((SwipeMenuLayout) fragment.mSmlvSwipactivityListview.getChildAt(position)).isOpen();
            fragment.mSwipeDown.setEnabled(!isOpen);
        }
    }
}
