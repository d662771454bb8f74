/*
 * Binds Game items into simple name-and-icon cards with BaseQuickAdapter and a load animation;
 * tapping a card opens that game's detail screen through OtherGameClickListener.
 */
package com.telribex.gamers.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.gamers.R;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.widget.GameItemAnimation;

public class OtherGameAdapter extends BaseQuickAdapter<Game, BaseViewHolder> {

    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;
    private CommentActionListener itemListener;

    public void setItemListener(CommentActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public OtherGameAdapter() {
        super(R.layout.item_other_game);
        openLoadAnimation(new GameItemAnimation());
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Game item) {
        viewHolder.setText(R.id.txt_game_name, item.getGameName());
        ImageView imgRound = viewHolder.getView(R.id.img_game_icon);
        // A null or empty icon URL shows the default background without calling the image loader.
        if (!TextUtils.isEmpty(item.getGameIcon())) {
            ImageLoaderUtils.displayImageWithPlaceholder(item.getGameIcon(), imgRound, R.drawable.img_default_bg);
        } else {
            imgRound.setImageResource(R.drawable.img_default_bg);
        }
        // A new listener on each bind captures the game bound now, so a recycled row opens the
        // right game.
        viewHolder.getView(R.id.item_main).setOnClickListener(new OtherGameClickListener(this, item));
    }
}
