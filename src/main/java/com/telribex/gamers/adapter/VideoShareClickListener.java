/*
 * Opens ShareVideoActivity on a tap, passing the video and the owning adapter's game as
 * serializable extras under the keys game_video and game, then applies the right_into and stop
 * transition.
 */
package com.telribex.gamers.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.ShareVideoActivity;
import com.telribex.gamers.model.GameVideo;

/**
 * 分享影片的点击事件
 *
 */
class VideoShareClickListener implements View.OnClickListener {
    final VideoAdapter owner;
    final GameVideo video;

    VideoShareClickListener(VideoAdapter owner, GameVideo video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // Any exception here is swallowed; if the context is not an Activity, the cast throws
        // after startActivity, so the share screen still opens, only without the custom
        // transition.
        try {
            Intent intent = new Intent(owner.mContext, ShareVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("game_video", video);
            bundle.putSerializable("game", owner.game);
            intent.putExtras(bundle);
            owner.mContext.startActivity(intent);
            ((Activity) owner.mContext).overridePendingTransition(R.anim.right_into, R.anim.stop);
        } catch (Exception ignored) {  }
    } // onClick
}
