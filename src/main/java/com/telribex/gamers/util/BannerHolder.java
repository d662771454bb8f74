/*
 * Item creator for the ad banner widget: createView builds one full-size ImageView that stretches
 * its image to fill, and bindView loads the banner picture into it, rounded, over a default
 * background.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telribex.gamers.R;
import com.telribex.gamers.model.AdBanner;
import com.telribex.gamers.widget.banner.creator.ItemCreator;

public class BannerHolder implements ItemCreator<AdBanner> {
    /**
     * Holds only the view from the latest createView call, so bindView must come after it and
     * always draws into that view, whatever the position.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        this.imageView = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.imageView.setLayoutParams(lp);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return this.imageView;
    }

    @Override
    public void bindView(Context context, int position, AdBanner adBanner) {
        ImageLoaderUtils.displayRoundedImage(adBanner.getAdPicUrl(), this.imageView, R.drawable.img_default_bg);
    }
}
