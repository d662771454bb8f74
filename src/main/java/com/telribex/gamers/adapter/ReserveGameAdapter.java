/*
 * Lists games open for pre-registration, each row with icon, name, gift text or company name,
 * online date, a gift badge and one action button. bindView chooses among four button states in
 * priority order: sending, already reserved, open to register, and sold out. Each ViewHolder
 * listens on the default EventBus for GameStatusEvent and, for its own game id, updates the game's
 * sending and registered flags and redraws the button without a full rebind. Row and button click
 * listeners are rebuilt on each bind so a recycled row acts on the game it currently shows.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.event.GameStatusEvent;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReserveGameAdapter extends LoadMoreAdapter<Game> {

    CommentActionListener reserveListener;

    public void setReserveListener(CommentActionListener reserveListener) {
        this.reserveListener = reserveListener;
    }

    // 预约成功
    public static final int RESERVE_SUCCESS = 0;
    // 取消预约
    public static final int CANCEL_SUCCESS = 1;

    public ReserveGameAdapter(Context context, List<Game> list){
        super(context, list);
        this.context = context;
    }

    @Override
    protected View newView(int position, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_reserve_game, container, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    protected void bindView(int position, Game game, View view) {
        super.bindView(position, game, view);
        ViewHolder viewHolder = (ViewHolder)view.getTag();
        // The placeholder shows while the icon loads, and in place of any earlier image on a
        // recycled row.
        ImageLoaderUtils.displayImageWithPlaceholder(game.getGameIcon(), viewHolder.mImgGameIcon, R.drawable.img_default_bg);
        viewHolder.mTxtGameName.setText(game.getGameName());
        // The gift text is shown in black only when the game has a gift and the text is non-empty;
        // otherwise the company name takes its place in black3, and setting the color in both
        // branches stops a recycled row from keeping the other color.
        if (game.isHasGift() && !TextUtils.isEmpty(game.getGiftContent())) {
            viewHolder.mTxtGameGiftContent.setText(game.getGiftContent());
            viewHolder.mTxtGameGiftContent.setTextColor(Color.BLACK);
        } else {
            viewHolder.mTxtGameGiftContent.setText(game.getGameCompanyName());
            viewHolder.mTxtGameGiftContent.setTextColor(ContextCompat.getColor(context, R.color.black3));
        }
        viewHolder.mTxtGameOnlineDate.setText(String.format(context.getString(R.string.online_date), String.valueOf(game.getaTimeFormat())));
        viewHolder.mTxtOp.setOnClickListener(new ReserveGameBookClickListener(this, game));
        // The checks run in priority order, so a game that is both registered and sending shows
        // the loading text; every branch sets background, text and enabled state so nothing
        // carries over from a recycled row.
        if (game.isSending()) {
            viewHolder.mTxtOp.setBackgroundResource(R.drawable.enable_blue_bg);
            viewHolder.mTxtOp.setText(context.getString(R.string.loading_text));
            viewHolder.mTxtOp.setEnabled(false);
        } else if (game.isRegistered()) {
            viewHolder.mTxtOp.setBackgroundResource(R.drawable.enable_blue_bg);
            viewHolder.mTxtOp.setText(context.getString(R.string.already_reserved));
            viewHolder.mTxtOp.setEnabled(false);
        } else if (game.isCanRegister()) {
            viewHolder.mTxtOp.setBackgroundResource(R.drawable.blue_click_bg1);
            viewHolder.mTxtOp.setText(context.getString(R.string.pre_register));
            viewHolder.mTxtOp.setEnabled(true);
        } else {
            viewHolder.mTxtOp.setBackgroundResource(R.drawable.enable_bg1);
            viewHolder.mTxtOp.setText(context.getString(R.string.already_sold_out));
            viewHolder.mTxtOp.setEnabled(false);
        }
        // Shown or hidden on every bind so a recycled row does not keep the previous game's badge.
        if (game.isHasGift())
            UiUtils.showView(viewHolder.mImgGiftSign);
        else
            UiUtils.hideView(viewHolder.mImgGiftSign);
        view.setOnClickListener(new ReserveGameDetailClickListener(this, game));
        // Stored so GameStatusEvent handling compares against, and updates, the game this row
        // shows now.
        viewHolder.game = game;
    }

    public class ViewHolder {

        @Bind(R.id.img_gift_sign)
        ImageView mImgGiftSign;
        @Bind(R.id.img_game_icon)
        ImageView mImgGameIcon;
        @Bind(R.id.txt_game_name)
        TextView mTxtGameName;
        @Bind(R.id.txt_game_gift_content)
        TextView mTxtGameGiftContent;
        @Bind(R.id.txt_game_online_date)
        TextView mTxtGameOnlineDate;
        @Bind(R.id.txt_op)
        TextView mTxtOp;
        Game game;

        /**
         * Registers once per holder, until its list is detached. EventBus throws on a repeat
         * registration.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            view.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * Runs on the main thread, so mTxtOp can be changed directly; events for other game ids
         * return before any change.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReserveEvent(GameStatusEvent event) {
            if (event == null || !event.getGameId().equals(game.getGameId()))
                return;
            // RESERVE_SUCCESS and CANCEL_SUCCESS end sending and set registered to true or false,
            // status 2 only sets sending, and any other status changes no flag, though the button
            // is still redrawn from the current flags.
            switch (event.getStatus()) {
                case ReserveGameAdapter.RESERVE_SUCCESS:
                    game.setSending(false);
                    game.setRegistered(true);
                    break;
                case ReserveGameAdapter.CANCEL_SUCCESS:
                    game.setSending(false);
                    game.setRegistered(false);
                    break;
                case 2:
                    game.setSending(true);
                    break;
            }
            // Unlike bindView, this redraw does not consult isCanRegister: a game neither sending
            // nor registered always gets the enabled pre-register button.
            if (game.isSending()) {
                mTxtOp.setBackgroundResource(R.drawable.enable_blue_bg);
                mTxtOp.setText(context.getString(R.string.loading_text));
                mTxtOp.setEnabled(false);
            } else if (game.isRegistered()) {
                mTxtOp.setBackgroundResource(R.drawable.enable_blue_bg);
                mTxtOp.setText(context.getString(R.string.already_reserved));
                mTxtOp.setEnabled(false);
            } else {
                mTxtOp.setBackgroundResource(R.drawable.blue_click_bg1);
                mTxtOp.setText(context.getString(R.string.pre_register));
                mTxtOp.setEnabled(true);
            }
        }
    }
}
