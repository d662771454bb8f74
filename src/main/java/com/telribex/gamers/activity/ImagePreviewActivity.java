package com.telribex.gamers.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telribex.gamers.R;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.widget.banner.BannerPageAdapter;

/**
 * Full-screen pager over a game's screenshots (extra "game"), opened at the tapped one (extra
 * "imageIndex"). Each page is a BannerImageHolder made by BannerImageHolderCreator.
 */
public class ImagePreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * A sideways swipe turns the page, so it does not close the screen.
     */
    @Override
    protected boolean isSlidingEnabled() {
        return false;
    }

    @Override
    protected void setupScreen() {
        // The "game" extra must be present, since its getGamePics supplies the pages.
        Game game = (Game) getIntent().getSerializableExtra("game");
        // Defaults to the first screenshot. ViewPager clamps an index past the end to the last
        // page.
        int imageIndex = getIntent().getIntExtra("imageIndex", 0);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image_preview);
        pager.setAdapter(new BannerPageAdapter<String>(new BannerImageHolderCreator(this), game.getGamePics()));
        pager.setCurrentItem(imageIndex);
    }
}
