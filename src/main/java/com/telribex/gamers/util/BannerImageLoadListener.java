/*
 * Completion callback for banner images that switches the holder's ImageView to FIT_XY when the
 * bitmap is taller than wide, e.g. 400x600, and keeps FIT_CENTER for wide or square ones, then
 * sets the bitmap.
 */
package com.telribex.gamers.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class BannerImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final BannerImageHolder holder;

    BannerImageLoadListener(BannerImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (loadedImage.getHeight() > loadedImage.getWidth()) {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The scale type is changed first so the new bitmap is laid out with it.
        holder.imageView.setImageBitmap(loadedImage);
    }
}
