/*
 * List adapter for game rows whose action button changes with the adapter's mode. newView inflates
 * a row and keeps a ViewHolder as the row's tag. bindView fills in the name, rating, region, label
 * and icon, then bindOperation chooses the button's text, style and click listener from the mode,
 * the install state and the download source. Each holder also listens on the default EventBus for
 * favorite, install and score events about the game it last bound, and updates its own row in
 * place.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.R;
import com.telribex.gamers.event.CollectEvent;
import com.telribex.gamers.event.InstallEvent;
import com.telribex.gamers.event.ScoreEvent;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.AdapterType;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.UrlSource;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.widget.JustifyTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Game list adapter.
 */
public class CommonGameAdapter extends LoadMoreAdapter<Game> {

    CommentActionListener listener;
    /**
     * Display mode, one of the AdapterType constants. It is fixed at construction and read by
     * bindView, bindOperation and the holders' event handlers to choose behavior.
     */
    private int type;

    /**
     * Default constructor.
     */
    public CommonGameAdapter(Context context, List<Game> models) {
        super(context, models);
        this.context = context;
        // Without an explicit mode the adapter acts as a COMMON list: the region is hidden and the
        // install or download button is shown.
        this.type = AdapterType.COMMON;
    }

    /**
     * Constructor with operation type.
     */
    public CommonGameAdapter(Context context, List<Game> models, int type) {
        super(context, models);
        this.context = context;
        this.type = type;
    }

    public static final int TYPE_NORMAL = 1;

    public void setListener(CommentActionListener actionListener) {
        listener = actionListener;
    }

    /**
     * Set by setFromPosition; the download listener reports it as the origin of the tap.
     */
    int fromPosition;

    public void setFromPosition(int fromPosition){
        this.fromPosition = fromPosition;
    }

    @Override
    protected View newView(int position, LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false so the list, not the inflater, adds the row to parent.
        View convertView = inflater.inflate(R.layout.item_game, parent, false);

        // Keeping the holder as the view's tag lets bindView fetch it again when the row is
        // reused, instead of looking up the views once more.
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    protected void bindView(final int position, Game object, View convertView) {
        // The base class bind runs first. For a null item the method returns after it and leaves
        // the row's views and holder.game untouched.
        super.bindView(position, object, convertView);
        if (null == object)
            return ;

        ViewHolder holder = (ViewHolder)convertView.getTag();

        holder.mTxtGameName.setText(object.getGameName());

        // Rounds the average to one decimal place: 3.46 gives Math.round(34.6) = 35, and 35 /
        // 10.0F = 3.5.
        float starScore = Math.round(object.getAverageScore() * 10.0) / 10.0F;

        holder.mSrbGameStart.setRating(starScore);

        // Region text appears only in SEARCH mode and only when a region exists, for example
        // "(US)". Every other row hides the view, so a reused row never keeps a previous game's
        // region visible.
        if (null != object.getGameRegion() && AdapterType.SEARCH == type) {
            holder.mTxtCountry.setText("(" + object.getGameRegion() + ")");
            UiUtils.showView(holder.mTxtCountry);
        } else {
            UiUtils.hideView(holder.mTxtCountry);
        }

        // A null or empty label name hides the category view.
        if (!TextUtils.isEmpty(object.getGameLabelName())) {
            holder.mTxtCategoryName.setText(object.getGameLabelName());
            UiUtils.showView(holder.mTxtCategoryName);
        } else {
            UiUtils.hideView(holder.mTxtCategoryName);
        }
        ImageLoaderUtils.displayImageWithPlaceholder(object.getGameIcon(), holder.mImgGameIcon,
                R.drawable.img_default_bg);

        // bindOperation may return early in its coming-soon case, but that return only leaves
        // bindOperation, so the row listener and holder.game below are still set.
        bindOperation(type, holder, object, position);

        // A new listener is made on each bind so it holds the game now shown, not the one a reused
        // row showed before.
        convertView.setOnClickListener(new CommonGameActionClickListener(this, object));

        // Set last so the event handlers compare incoming ids against the game this row currently
        // shows.
        holder.game = object;
    }

    /**
     * Bind operation by operation module.
     */
    private void bindOperation(int type, ViewHolder holder, Game game, int position) {

        TextView mTxtOp = holder.mTxtOp;

        // COMMON, PLAYEDGAMEADAPTER, RANK and CATEGORY share one button logic: Open when the
        // package is installed, Coming soon when there is no download URL, and Go to download
        // otherwise.
        switch (type) {
            case AdapterType.COMMON:
            case AdapterType.PLAYEDGAMEADAPTER:
            case AdapterType.RANK:
            case AdapterType.CATEGORY:
                //If game is installed , the button style is opened .
                if (GamesApplication.installedPackages.contains(game.getPackageName())) {
                    // Cleared first because a reused row may still carry the store logo from the
                    // download branch.
                    mTxtOp.setCompoundDrawables(null, null, null, null);

                    mTxtOp.setText(context.getResources().getString(R.string.open));

                    // The background follows the download source in both the installed and the
                    // download state: the blue background for APK games, orange for every other
                    // source.
                    if (UrlSource.APK.getSource().equals(game.getUrlSource())) {
                        mTxtOp.setBackgroundResource(R.drawable.blue_click_bg1);
                    } else {
                        mTxtOp.setBackgroundResource(R.drawable.orange_click_bg2);
                    }

                    mTxtOp.setTextColor(Color.WHITE);
                    mTxtOp.setCompoundDrawables(null, null, null, null);

                    // For an installed game the button launches it, and the new listener replaces
                    // any download listener left on a reused row.
                    mTxtOp.setOnClickListener(new CommonGameLaunchClickListener(this, game));

                    // Re-enabled because a reused row may have been disabled by the coming-soon
                    // case.
                    mTxtOp.setEnabled(true);
                } else {
                    //if url is empty, the button is disabled .
                    if (TextUtils.isEmpty(game.getDownloadUrl())) {
                        mTxtOp.setCompoundDrawables(null, null, null, null);
                        mTxtOp.setText(context.getString(R.string.coming_soon));
                        mTxtOp.setBackgroundResource(R.drawable.enable_bg1);
                        mTxtOp.setTextColor(Color.WHITE);
                        mTxtOp.setCompoundDrawables(null, null, null, null);
                        // Disabled, so whatever listener the reused view still holds cannot fire;
                        // the return skips the download setup below.
                        mTxtOp.setEnabled(false);
                        return;
                    }

                    if (UrlSource.APK.getSource().equals(game.getUrlSource())) {
                        mTxtOp.setCompoundDrawables(null, null, null, null);
                        mTxtOp.setBackgroundResource(R.drawable.blue_click_bg1);
                    } else {
                        // Non-APK sources get the store logo on the left. setCompoundDrawables
                        // draws using the drawable's own bounds, so the bounds are set here
                        // explicitly to len_29 by len_32.
                        Drawable left1 = ContextCompat.getDrawable(context, R.drawable.googleplaylogo);
                        left1.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.len_29), context.getResources().getDimensionPixelOffset(R.dimen.len_32));
                        mTxtOp.setCompoundDrawables(left1, null, null, null);
                        mTxtOp.setBackgroundResource(R.drawable.orange_click_bg2);
                    }
                    mTxtOp.setEnabled(true);
                    mTxtOp.setTextColor(Color.WHITE);
                    mTxtOp.setText(context.getString(R.string.go_to_download));
                    UiUtils.showView(mTxtOp);
                    mTxtOp.setOnClickListener(new CommonGameDownloadClickListener(this, game));
                }
                break;
            // A collected game shows Cancel favorite with the orange selector text colors; any
            // other game shows Favorite in white on orange.
            case AdapterType.FAVORITEGAME://From CollectList
                ColorStateList stateList;
                if (game.isCollected()) {
                    mTxtOp.setText(context.getString(R.string.cancel_favorite));
                    stateList = context.getResources().getColorStateList(R.color.selector_orange_text_color);
                    mTxtOp.setBackgroundResource(R.drawable.orange_click_bg3);
                    mTxtOp.setTextColor(stateList);
                } else {
                    mTxtOp.setText(context.getString(R.string.favorite));
                    mTxtOp.setBackgroundResource(R.drawable.orange_click_bg2);
                    mTxtOp.setTextColor(Color.WHITE);
                }
                mTxtOp.setCompoundDrawables(null, null, null, null);
                // The button's text changes again in onCollectEvent once a CollectEvent for this
                // game id arrives.
                mTxtOp.setOnClickListener(new CommonGameCollectClickListener(this, game));
                break;
            // Search rows hide the action button completely.
            case AdapterType.SEARCH:
                UiUtils.hideView(mTxtOp);
                break;
            // Any other mode leaves the button as inflated, or as a reused row left it.
            default:
                break;
        }
    }

    /**
     * ViewHolder.
     */
    public class ViewHolder {

        /**
         * These fields are filled from these ids by ButterKnife.bind in the constructor and set
         * back to null by the view binder's unbind.
         */
        @Bind(R.id.img_game_icon)
        ImageView mImgGameIcon;
        @Bind(R.id.txt_game_name)
        JustifyTextView mTxtGameName;
        @Bind(R.id.txt_country)
        TextView mTxtCountry;
        @Bind(R.id.srb_game_start)
        SimpleRatingBar mSrbGameStart;
        @Bind(R.id.txt_category_name)
        TextView mTxtCategoryName;
        @Bind(R.id.txt_op)
        TextView mTxtOp;

        /**
         * The game last bound into this row by bindView. While it is null, all three event
         * handlers ignore events.
         */
        Game game;

        /**
         * The holder subscribes itself once to app-wide events so that its own row updates in
         * place, until its list is detached.
         */
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
            // The isRegistered check avoids the error EventBus raises when the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this))
               EventBus.getDefault().register(this);
            convertView.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * receive collection response and set game collection flag and update UI.
         *
         * @param event collection response content.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCollectEvent(CollectEvent event) {

            // Ids are compared with equals, so the row reacts to any event carrying the same game
            // id, not only to events built from this Game instance.
            if (null != event && null != game && event.getGameId().equals(game.getGameId())
                    && CommonGameAdapter.this.type == AdapterType.FAVORITEGAME) {//Only apply to game collection list
                // The list's own Game object is updated, so a later rebind through bindOperation
                // shows the same favorite state.
                game.setCollected(event.isCollected());
                // Uses the same texts and styles as the FAVORITEGAME branch of bindOperation; the
                // two need to change together.
                if (game.isCollected()) {
                    mTxtOp.setText(context.getString(R.string.cancel_favorite));
                    ColorStateList stateList = context.getResources().getColorStateList(R.color.selector_orange_text_color);
                    mTxtOp.setBackgroundResource(R.drawable.orange_click_bg3);
                    mTxtOp.setTextColor(stateList);
                } else {
                    mTxtOp.setText(context.getString(R.string.favorite));
                    mTxtOp.setBackgroundResource(R.drawable.orange_click_bg2);
                    mTxtOp.setTextColor(Color.WHITE);
                }
            }
        }

        /**
         * Receive game installation event and update UI.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onInstallEvent(InstallEvent event) {
            // Skipped in FAVORITEGAME mode. Only the text changes here, so the background, enabled
            // state and listener stay as bindOperation set them until the next bind.
            if (null != event && null != game && event.getPackageName().equals(game.getPackageName()) && CommonGameAdapter.this.type != AdapterType.FAVORITEGAME) {
                if (event.isInstalled()) {
                    mTxtOp.setText(context.getString(R.string.open));
                } else {
                    mTxtOp.setText(context.getString(R.string.go_to_download));
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onScoreEvent(ScoreEvent event) {
            // Not limited to one mode: a row in any mode that shows this game updates its stars.
            if (null != event && null != game && event.getGameId().equals(game.getGameId())) {
                // Uses the same one-decimal rounding as bindView, for example 4.04 gives
                // Math.round(40.4) = 40 and then 4.0.
                float starScore = Math.round(event.getScore() * 10.0) / 10.0F;

                mSrbGameStart.setRating(starScore);

                // A new RankScoreUpdateThread is started for each matching event and is given this
                // holder and the event.
                new RankScoreUpdateThread(this, event).start();
            }
        }

    }
}
