/*
 * Watches list rows as they leave the window and releases all video players when the detached row
 * holds the player whose source is currently playing; rows being attached need no action.
 */
package com.telribex.gamers.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.telribex.gamers.R;

class DiscoverVideoReleaseListener implements RecyclerView.OnChildAttachStateChangeListener {
    final DiscoverFragment fragment;

    DiscoverVideoReleaseListener(DiscoverFragment owner) {
        fragment = owner;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // stop playback when the playing item scrolls out of the list
        JZVideoPlayer jzvd = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
        // All checks must pass: the row has a visible player, a media interface exists, and the
        // player's sources include the current data source. Otherwise, playback in other rows
        // carries on.
        if (jzvd != null && jzvd.getVisibility() == View.VISIBLE && JZMediaManager.instance().jzMediaInterface != null &&
                JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            JZVideoPlayer.releaseAllVideos();
        }
    }
}
