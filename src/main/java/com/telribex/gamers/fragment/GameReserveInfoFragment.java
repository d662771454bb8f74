/*
 * Shows a game's picture gallery and description, taking the game from the "game" argument.
 * onCreateView inflates the layout, binds the views, and then fills them: showImages adds one
 * ImageView per picture URL to the horizontal row, or the display section is hidden when the game
 * has no picture list. showDescription sets the text and a sized icon next to the title. Both use
 * the Context stored in onAttach, which Android runs before onCreateView.
 */
package com.telribex.gamers.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.model.Game;

import java.util.List;

public class GameReserveInfoFragment extends Fragment {

    @Bind(R.id.ll_image_display)
    LinearLayout mLlImageDisplay;
    @Bind(R.id.hsc_image_display)
    HorizontalScrollView mHscImageDisplay;
    @Bind(R.id.txt_game_desc_title)
    TextView mTxtGameDescTitle;
    @Bind(R.id.txt_game_desc)
    TextView mTxtGameDesc;
    @Bind(R.id.llayout_main)
    LinearLayout mLlayoutMain;
    @Bind(R.id.llayout_display)
    LinearLayout mLlayoutDisplay;
    /**
     * Set in onAttach; showImages and showDescription create views and drawables from it.
     */
    Context context;
    Game game;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reserve_game_info, container, false);
        ButterKnife.bind(this, v);

        game = (Game) getArguments().getSerializable("game");
        // Without a game, neither the gallery nor the description is filled, and the layout stays
        // as inflated.
        if (game != null) {
            if (game.getGamePics() != null) {
                showImages();
            } else {
                // Only a null list hides the section; an empty list keeps it visible, and
                // showImages then adds nothing.
                UiUtils.hideView(mLlayoutDisplay);
            }

            showDescription();
        }

        return v;
    }

    //显示描述
    private void showDescription() {
        mTxtGameDesc.setText(game.getGameDesc());
        // 设置描述title图标大小
        Drawable drawableDesc = ContextCompat.getDrawable(context, R.drawable.game_dec_icon);
        // setCompoundDrawables draws with the bounds set here, not the drawable's own size, so the
        // icon becomes a len_24 by len_24 square.
        drawableDesc.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.len_24)
                , getResources().getDimensionPixelOffset(R.dimen.len_24));
        mTxtGameDescTitle.setCompoundDrawables(drawableDesc, null, null, null);
    }

    //动态插入图集
    private void showImages() {
        List<String> imagePics = game.getGamePics();
        if (imagePics != null && imagePics.size() > 0) {
            for (int i = 0; i < imagePics.size(); i++) {
                final String pic = imagePics.get(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.MATCH_PARENT);
                // Every image except the last gets a len_32 right margin; with three pictures
                // there are two gaps.
                if (i != (imagePics.size() - 1)) {
                    lp.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.len_32), 0);
                }
                final ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The width wraps and the height matches the row, so adjustViewBounds lets each
                // image take its width from its aspect ratio at the row's height.
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(lp);

                ImageLoaderUtils.displayImageWithPlaceholder(pic,imageView,R.drawable.img_default_bg);

                imageView.setOnClickListener(v -> {
                });
                mLlImageDisplay.addView(imageView);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound views through the ViewBinder once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
