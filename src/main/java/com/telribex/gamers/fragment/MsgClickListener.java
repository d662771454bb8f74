/*
 * Click handler that asks CommonMsgFragment to refresh its message list; it keeps no state besides
 * the fragment.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class MsgClickListener implements View.OnClickListener {
    final CommonMsgFragment fragment;

    MsgClickListener(CommonMsgFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
