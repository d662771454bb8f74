/*
 * Stops playback when the list row holding the playing video leaves the window. On detach it finds
 * the row's player, and if that player's sources include the media manager's current source, it
 * releases all videos.
 */
package com.telribex.gamers.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.telribex.gamers.R;

class VideoDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final GameVideoFragment fragment;

    VideoDetachListener(GameVideoFragment gameVideoFragment) {
        this.fragment = gameVideoFragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Rows without a videoplayer view give null and are skipped.
        JZVideoPlayer jzVideoPlayer = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
        if (jzVideoPlayer != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            JZVideoPlayer.releaseAllVideos();
        }
    }
}
