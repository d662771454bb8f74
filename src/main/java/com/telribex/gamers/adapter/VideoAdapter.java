/*
 * Binds GameVideo items to item_video rows: title, watch count with source, share and like counts
 * with sized icons, duration, and a list-mode video player with its thumbnail. Player-start, like
 * and share taps are handed to listener objects built with this adapter and the item. Each
 * VideoViewHolder keeps the video it last bound and subscribes to the event bus, so like, share
 * and watch changes published elsewhere update both the row and that model object.
 */
package com.telribex.gamers.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.gamers.R;
import com.telribex.gamers.event.LikeEvent;
import com.telribex.gamers.event.VideoShareCountEvent;
import com.telribex.gamers.event.WatchVideoEvent;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.TimeFormatUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.widget.GameItemAnimation;
import com.telribex.gamers.widget.NoxListVideoPlayerStandard;

import org.greenrobot.eventbus.ThreadMode;

import cn.jzvd.JZVideoPlayer;

public class VideoAdapter extends BaseQuickAdapter<GameVideo, VideoAdapter.VideoViewHolder> {

    public static final int VIEW_TYPE_VIDEO = 0;
    public static final int VIEW_TYPE_BANNER = 1;

    Game game;

    public VideoAdapter(Game game) {
        super(R.layout.item_video);
        this.game = game;
        // The base adapter plays GameItemAnimation on items as they appear.
        openLoadAnimation(new GameItemAnimation());
    }

    @android.support.annotation.RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(VideoViewHolder helper, GameVideo item) {
        helper.setText(R.id.txt_video_title, item.getVideoTitle());
        helper.setText(R.id.txt_watch_count, String.format(mContext.getString(R.string.watch_count_and_source),
                AppInfoUtils.formatCount(mContext, item.getvCount()), item.getVideoFrom()));
        helper.setText(R.id.txt_share_count, String.valueOf(item.getsCount()));
        NoxListVideoPlayerStandard mNoxListVideoPlayerStandard = helper.getView(R.id.videoplayer);
        // SCREEN_WINDOW_LIST sets the player up in its in-list mode for this row's video path.
        mNoxListVideoPlayerStandard.setUp(item.getVideoPath(), JZVideoPlayer.SCREEN_WINDOW_LIST);
        // A recycled row would keep the previous video's thumbnail. So with no picture paths the
        // image is cleared and img_default_bg is shown as background; otherwise the first path is
        // loaded and center-cropped.
        if (item.getVideoPicPath() != null && item.getVideoPicPath().size() > 0) {
            ImageLoaderUtils.displayImageWithPlaceholder(item.getVideoPicPath().get(0),
                    mNoxListVideoPlayerStandard.thumbImageView, R.drawable.img_default_bg);
            mNoxListVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mNoxListVideoPlayerStandard.thumbImageView.setImageDrawable(null);
            mNoxListVideoPlayerStandard.thumbImageView.setBackgroundResource(R.drawable.img_default_bg);
        }
        mNoxListVideoPlayerStandard.setOnStartVideoListener(new VideoPlayerListener(this, item));
        TextView shareTextView = helper.getView(R.id.txt_share_count);
        Drawable shareDrawable = android.support.v4.content.ContextCompat.getDrawable(mContext, R.drawable.selector_share_s);
        // setCompoundDrawables uses the drawable's bounds as given, so both the share and like
        // icons are sized to a len_24 square before being placed on the left.
        shareDrawable.setBounds(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.len_24),
                mContext.getResources().getDimensionPixelOffset(R.dimen.len_24));
        shareTextView.setCompoundDrawables(shareDrawable, null, null, null);
        Drawable likeDrawable = null;
        if (item.isLiked()) {
            likeDrawable = android.support.v4.content.ContextCompat.getDrawable(mContext, R.drawable.like_pre);
        } else {
            likeDrawable = android.support.v4.content.ContextCompat.getDrawable(mContext, R.drawable.like_nor);
        }
        likeDrawable.setBounds(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.len_24),
                mContext.getResources().getDimensionPixelOffset(R.dimen.len_24));
        TextView likeTextView = helper.getView(R.id.txt_like_count);
        likeTextView.setCompoundDrawables(likeDrawable, null, null, null);
        helper.setText(R.id.txt_like_count, String.valueOf(item.getlCount()));
        likeTextView.setOnClickListener(new VideoLikeClickListener(this, item));
        // getDuration is divided by 1000, so 95000 becomes 95 before formatting. Integer division
        // drops the remainder, so 95999 also gives 95.
        helper.setText(R.id.txt_video_duration, TimeFormatUtils.formatDuration(item.getDuration() / 1000L));
        helper.getView(R.id.txt_share_count).setOnClickListener(new VideoShareClickListener(this, item));
        UiUtils.expandTouchAreaEvenly(likeTextView, mContext.getResources().getDimensionPixelSize(R.dimen.len_48));
        UiUtils.expandTouchAreaEvenly(shareTextView, mContext.getResources().getDimensionPixelSize(R.dimen.len_48));
        // Set last so the holder's subscribers compare event ids with, and update, the item this
        // row now shows.
        helper.video = item;
    }

    public class VideoViewHolder extends BaseViewHolder {

        /**
         * The video most recently bound. Handlers change its counts in place, so the model matches
         * the text if the row is bound again.
         */
        public GameVideo video;

        /**
         * Registers with the event bus once per holder, until its list is detached; the check
         * avoids a duplicate registration.
         */
        public VideoViewHolder(View view) {
            super(view);
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            view.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * On a LikeEvent for this row's video, stores the new liked state, swaps the icon and
         * shifts the count by one in the event's direction. For example, lCount 10 becomes 11 when
         * liked and 9 when not.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onLikeEvent(LikeEvent event) {
            if (event != null && video != null) {
                if (event.getVideoId() == video.getVideoId()) {
                    video.setLiked(event.isLiked());
                    Drawable likeDrawable = null;
                    int changeCount = 0;
                    if (video.isLiked()) {
                        likeDrawable = android.support.v4.content.ContextCompat.getDrawable(mContext, R.drawable.like_pre);
                        changeCount = 1;
                    } else {
                        likeDrawable = android.support.v4.content.ContextCompat.getDrawable(mContext, R.drawable.like_nor);
                        changeCount = -1;
                    }
                    likeDrawable.setBounds(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.len_24),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.len_24));
                    TextView likeTextView = getView(R.id.txt_like_count);
                    likeTextView.setCompoundDrawables(likeDrawable, null, null, null);
                    video.setlCount(video.getlCount() + changeCount);
                    setText(R.id.txt_like_count, String.valueOf(video.getlCount()));
                }
            }
        }

        /**
         * Unlike likes, shares take the absolute count from the event: a share count of 12
         * replaces whatever was shown.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onShareEvent(VideoShareCountEvent event) {
            if (event != null && video != null) {
                if (event.getVideoId() == video.getVideoId()) {
                    video.setsCount(event.getShareCount());
                    setText(R.id.txt_share_count, String.valueOf(video.getsCount()));
                }
            }
        }

        /**
         * Also replaces the count with the event's value. It rebuilds the text with the same
         * format convert uses and keeps the video's source.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onWatchVideoEvent(WatchVideoEvent event) {
            if (event != null && video != null) {
                if (event.getVideoId() == video.getVideoId()) {
                    video.setvCount(event.getWatchCount());
                    setText(R.id.txt_watch_count, String.format(mContext.getString(R.string.watch_count_and_source),
                            AppInfoUtils.formatCount(mContext, video.getvCount()), video.getVideoFrom()));
                }
            }
        }
    }
}
