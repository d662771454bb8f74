/*
 * Handles a tap on a video's like control: when the video is already liked it removes the like
 * through CommentActions, and otherwise it adds one, passing the owning adapter's context and, for
 * a new like, its game.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.util.ClickGuard;
import com.telribex.gamers.util.CommentActions;

class VideoLikeClickListener implements View.OnClickListener {
    final VideoAdapter owner;
    final GameVideo video;

    VideoLikeClickListener(VideoAdapter owner, GameVideo video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // When ClickGuard.isFastClick returns true for this view id, the click is dropped.
        if (ClickGuard.isFastClick(v.getId()))
            return;
        // The branch reads the video's liked flag at the moment of the click, not the value it had
        // when the row was bound.
        if (video.isLiked()) {
            // 取消点赞
            CommentActions.dislikeVideo(owner.mContext, video);
        } else {
            // 点赞
            CommentActions.praiseVideo(owner.mContext, video, owner.game);
        }
    }
}
