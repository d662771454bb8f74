/*
 * Builds a new BannerHolder each time the banner widget asks for one, so pages never share a
 * holder; ReserveBannerCallback passes itself in when it sets the banner pages.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.util.BannerHolder;
import com.telribex.gamers.widget.banner.creator.BannerViewCreator;

class BannerHolderCreator implements BannerViewCreator {
    final ReserveBannerCallback owner;

    BannerHolderCreator(ReserveBannerCallback ownerBannerCallback) {
        owner = ownerBannerCallback;
    }

    @Override
    public BannerHolder createHolder() {
        return new BannerHolder();
    }
}
