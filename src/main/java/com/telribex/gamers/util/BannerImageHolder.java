/*
 * Supplies banner item views: createView builds one FIT_CENTER ImageView per holder, and bindView
 * loads the string URL into it with a default placeholder, letting BannerImageLoadListener adjust
 * scaling once the bitmap arrives.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telribex.gamers.R;

public class BannerImageHolder implements com.telribex.gamers.widget.banner.creator.ItemCreator<String> {
    /**
     * Read back by the listener to change the scale type; createView must run before bindView or
     * this is null.
     */
    ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void bindView(Context context, int position, String data) {
        ImageLoaderUtils.displayImageWithListener(data, imageView, R.drawable.img_default_bg,
                new BannerImageLoadListener(this));
    }
}
