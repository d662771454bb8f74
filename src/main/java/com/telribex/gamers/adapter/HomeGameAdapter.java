/*
 * Binds Game items into home feed cards for BaseQuickAdapter, filling name, title, rating,
 * counters, icon, category label and either a video player or a banner image. Taps go to small
 * listener classes that hold the adapter and the game, with comment and detail taps passed on to
 * itemListener. Each GameViewHolder subscribes to EventBus and keeps the game it last bound, so
 * collect, share, comment-count and score events update the card in place without a rebind.
 */
package com.telribex.gamers.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.gamers.R;
import com.telribex.gamers.event.CollectEvent;
import com.telribex.gamers.event.CommentCountEvent;
import com.telribex.gamers.event.GameShareCountEvent;
import com.telribex.gamers.event.ScoreEvent;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.GVideo;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.widget.GameItemAnimation;
import com.telribex.gamers.widget.NoxVideoPlayerStandard;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import cn.jzvd.JZVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGameAdapter extends BaseQuickAdapter<Game, HomeGameAdapter.GameViewHolder> {

    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;
    /**
     * Package-visible so the comment and detail tap listeners can read it; while null, those taps
     * do nothing.
     */
    CommentActionListener itemListener;

    public void setItemListener(CommentActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public HomeGameAdapter() {
        super(R.layout.item_home_game);
        openLoadAnimation(new GameItemAnimation());
    }

    @Override
    protected void convert(final GameViewHolder viewHolder, final Game item) {
        viewHolder
                .setText(R.id.txt_game_name, item.getGameName())
                .setText(R.id.txt_game_desc, item.getGameTitle());
        // The second argument of setGone is visibility, so a null or empty title hides the
        // description line and any other title shows it.
        if (TextUtils.isEmpty(item.getGameTitle())) {
            viewHolder.setGone(R.id.txt_game_desc, false);
        } else {
            viewHolder.setGone(R.id.txt_game_desc, true);
        }
        // Rounds the score to one decimal: 3.46 becomes round(34.6) = 35, then 3.5; the bar gets
        // the rounded value while the game keeps its raw score.
        float value = Math.round(item.getAverageScore() * 10.0) / 10.0f;
        SimpleRatingBar ratingBar = viewHolder.getView(R.id.srb_game_start);
        ratingBar.setRating(value);

        viewHolder
                .setText(R.id.txt_share_count, String.valueOf(item.getsCount()))
                .setText(R.id.txt_msg_count, String.valueOf(item.getCommentCount()))
                .setText(R.id.txt_collect_count, String.valueOf(item.getcCount()));
        ImageView imgRound = viewHolder.getView(R.id.img_game_icon);
        if (!TextUtils.isEmpty(item.getGameIcon())) {
            ImageLoaderUtils
                    .displayImageWithPlaceholder(item.getGameIcon(), imgRound, R.drawable.img_default_bg);
        } else {
            imgRound.setImageResource(R.drawable.img_default_bg);
        }
        // Listeners are created on each bind so they capture the game bound now, not one from an
        // earlier use of a recycled holder.
        viewHolder.getView(R.id.llayout_share).setOnClickListener(new HomeGameShareClickListener(this, item));
        if (!TextUtils.isEmpty(item.getGameLabelName())) {
            viewHolder.setVisible(R.id.txt_category_name, true).setText(R.id.txt_category_name, item.getGameLabelName());
        } else {
            viewHolder.setVisible(R.id.txt_category_name, false);
        }

        viewHolder.getView(R.id.llayout_msg).setOnClickListener(new HomeGameCommentClickListener(this, item));

        if (item.isCollected()) {
            viewHolder.setImageResource(R.id.img_collect, R.drawable.favorite_pre);
        } else {
            viewHolder.setImageResource(R.id.img_collect, R.drawable.favorite_nor);
        }
        viewHolder.getView(R.id.llayout_collect).setOnClickListener(new HomeGameCollectClickListener(this, item));

        viewHolder.getView(R.id.discover_item).setOnClickListener(new HomeGameDetailClickListener(this, item));
        List<GVideo> vList = item.getGameVideos();
        NoxVideoPlayerStandard videoplayer = viewHolder.getView(R.id.videoplayer);
        ImageView imgBg = viewHolder.getView(R.id.img_game_banner);
        // With at least one video, the player shows the first video and its cover and the banner
        // is hidden; otherwise the banner shows the first background image, and is hidden too when
        // there is none.
        if (vList != null && vList.size() > 0) {
            UiUtils.showView(videoplayer);
            UiUtils.hideView(imgBg);
            videoplayer.setUp(vList.get(0).getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            ImageLoaderUtils
                    .displayImageWithPlaceholder(vList.get(0).getPic(), videoplayer.thumbImageView, R.drawable.img_default_bg);
            videoplayer.setOnStartVideoListener(new HomeGameVideoStartListener(this, item));
        } else {
            UiUtils.hideView(videoplayer);
            UiUtils.showView(imgBg);
            if (item.getGameBackground() != null && item.getGameBackground().size() > 0) {
                ImageLoaderUtils
                        .displayImageWithPlaceholder(item.getGameBackground().get(0), imgBg, R.drawable.img_default_bg);
            } else {
                UiUtils.hideView(imgBg);
            }
        }
        // Stored last so the holder's EventBus handlers can match events to this row; before the
        // first bind game is null and they ignore every event.
        viewHolder.game = item;
    }


    /**
     * Holder that registers itself with EventBus on creation, until its list is detached, and
     * updates its own views from game events.
     */
    public class GameViewHolder extends BaseViewHolder {
        /**
         * The same object as the adapter's list item, so the handlers below change the item's
         * counts and flags directly.
         */
        public Game game;

        public GameViewHolder(View view) {
            super(view);
            // The isRegistered check avoids a second register call for the same holder, which
            // EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Ties this holder's EventBus registration to the root view's attach state through
            // HolderBusListener.
            view.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCollectEvent(CollectEvent event) {
            if (event != null && game != null) {
                // Every subscribed holder receives every event, so the game id comparison limits
                // the update to this card.
                if (event.getGameId().equals(game.getGameId())) {
                    game.setCollected(event.isCollected());
                    // A collect adds 1 and an uncollect subtracts 1 from the locally held count,
                    // e.g. 10 becomes 11 or 9; the event carries only the flag, not a count.
                    int delta = -1;
                    if (game.isCollected()) {
                        delta = 1;
                        setImageResource(R.id.img_collect, R.drawable.favorite_pre);
                    } else {
                        setImageResource(R.id.img_collect, R.drawable.favorite_nor);
                    }
                    game.setcCount(game.getcCount() + delta);
                    setText(R.id.txt_collect_count, String.valueOf(game.getcCount()));
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onShareEvent(GameShareCountEvent event) {
            // The share count is replaced with the event's value rather than incremented.
            if (event != null && game != null && event.getGameId().equals(game.getGameId())) {
                game.setsCount(event.getShareCount());
                setText(R.id.txt_share_count, String.valueOf(game.getsCount()));
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onInitCommentEvent(CommentCountEvent event) {
            // Counts of zero or less are ignored, so this event can never lower the shown comment
            // count to zero.
            if (event != null && game != null && event.getCommentCount() > 0) {
                if (event.getGameId().equals(game.getGameId())) {
                    game.setCommentCount(event.getCommentCount());
                    setText(R.id.txt_msg_count, String.valueOf(game.getCommentCount()));
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onScoreEvent(ScoreEvent event) {
            if (event != null && game != null &&
                    event.getGameId().equals(game.getGameId())) {
                // As in convert, the bar shows the score rounded to one decimal while the game
                // stores the unrounded score.
                float value = Math.round(event.getScore() * 10.0) / 10.0f;
                game.setAverageScore(event.getScore());
                SimpleRatingBar ratingBar = getView(R.id.srb_game_start);
                ratingBar.setRating(value);
            }
        }
    }
}
