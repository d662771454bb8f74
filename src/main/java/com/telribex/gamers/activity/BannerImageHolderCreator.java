package com.telribex.gamers.activity;

import com.telribex.gamers.util.BannerImageHolder;

class BannerImageHolderCreator implements com.telribex.gamers.widget.banner.creator.BannerViewCreator {
    final ImagePreviewActivity activity;

    BannerImageHolderCreator(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Banner hook that must return a new holder on each call.
     */
    @Override
    public BannerImageHolder createHolder() {
        // Holders share no state, since nothing is passed to their constructor.
        return new BannerImageHolder();
    }
}
