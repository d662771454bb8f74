/*
 * When the player reports a start, records the watch through CommentActions and then reports a
 * play to EventTracker with the owning adapter's game, the video and the fixed code 28.
 */
package com.telribex.gamers.adapter;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.util.CommentActions;
import com.telribex.gamers.widget.NoxVideoPlayerStandard;

/**
 * 播放影片的监听器
 *
 */
class VideoPlayerListener implements NoxVideoPlayerStandard.OnStartVideoListener {
    final VideoAdapter owner;
    final GameVideo video;

    VideoPlayerListener(VideoAdapter owner, GameVideo video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onStartVideo() {
        CommentActions.watchVideo(video);
        EventTracker.trackGamePlay(owner.game, video, 28);
    }
}
