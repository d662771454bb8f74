package com.telribex.gamers.activity;

import com.telribex.gamers.util.BannerImageHolder;

class BannerHolderCreator implements com.bigkoo.convenientbanner.b.a {
    final ImagePreviewActivity activity;

    BannerHolderCreator(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Library hook that must return a new holder on each call; it delegates so the typed method
     * can be used directly.
     */
    @Override
    public Object a() {
        return createHolder();
    }

    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
