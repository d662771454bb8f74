/*
 * Handles taps on a row's swipe menu in CommonMsgFragment. Only menu index 0 does anything: it
 * deletes the message at that row through the fragment.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.model.Msg;
import com.telribex.gamers.widget.swiplistview.OnMenuItemClickListener;
import com.telribex.gamers.widget.swiplistview.SwipeMenu;

class MsgSwipeMenuListener implements OnMenuItemClickListener {
    final CommonMsgFragment fragment;

    MsgSwipeMenuListener(CommonMsgFragment owner) {
        fragment = owner;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // The position is checked against cachedMessages before get is called, so a
                // position that no longer fits the cached list deletes nothing and cannot throw
                // here.
                if (fragment.cachedMessages.size() > 0 && position < fragment.cachedMessages.size()) {
                    final Msg msg = fragment.cachedMessages.get(position);
                    fragment.deleteMessage(msg, position);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
