/*
 * Loads the top ad banners for ReserveFragment. A valid reply with at least three banners fills
 * the banner widget, keeping only the first five, and adds the banner view as a list header. With
 * fewer than three banners, nothing is shown.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.model.AdBanner;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReserveBannerCallback implements Callback<Ret<RetData<AdBanner>>> {
    final ReserveFragment fragment;

    ReserveBannerCallback(ReserveFragment owner) {
        fragment = owner;
    }

    @Override
    public void onResponse(Call<Ret<RetData<AdBanner>>> call, final Response<Ret<RetData<AdBanner>>> response) {
        Ret<RetData<AdBanner>> res = null;
        if (response != null) res = response.body();
        if (res != null && res.getErrNo() == 0 && res.getRetData() != null) {
            fragment.adBanners = res.getRetData().getAppTopAdList();
            // With 7 banners, subList keeps indices 0 to 4; with 2 banners, the widget is not
            // filled and no header is added.
            if (fragment.adBanners != null && fragment.adBanners.size()>=3) {
                // show at most five banners
                if (fragment.adBanners.size()>5) fragment.adBanners = fragment.adBanners.subList(0, 5);
                // The fragment itself receives taps on banner items.
                fragment.banner.setPages(new BannerHolderCreator(this), fragment.adBanners).setOnItemClickListener(fragment);
                fragment.mListview.addHeaderView(fragment.bannerView);
            }
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<AdBanner>>> call, Throwable t) {
    }
}
