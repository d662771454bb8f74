package com.telribex.gamers.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.telribex.gamers.R;

/**
 * Stops the shared video when onChildViewDetachedFromWindow is called for the item that owns it. The onChildViewAttachedToWindow method does nothing.
 */
class GameNewsVideoReleaseListener implements RecyclerView.OnChildAttachStateChangeListener {
    final GameNewsFragment fragment;

    GameNewsVideoReleaseListener(GameNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Release playback when this item's player holds the current video.
        JZVideoPlayer videoPlayer = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
        // Items without a videoplayer view yield null and are skipped. Only a player whose sources
        // include the current one triggers the release.
        if (videoPlayer != null && JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            // The release stops the shared current video, not only this item's player.
            JZVideoPlayer.releaseAllVideos();
        }
    }
}
