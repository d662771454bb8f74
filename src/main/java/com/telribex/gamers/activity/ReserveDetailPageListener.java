/*
 * Page change listener for the game detail ViewPager. It reacts only to page selection, by
 * toggling the activity's floating action button.
 */
package com.telribex.gamers.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telribex.gamers.util.UiUtils;

/**
 * 详情页翻页监听，仅在第二页显示悬浮按钮
 */
class ReserveDetailPageListener implements ViewPager.OnPageChangeListener {
    final GameReserveDetailActivity activity;

    ReserveDetailPageListener(GameReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 1 is the second page. Other pages use INVISIBLE rather than GONE, so the button
        // keeps its layout space.
        if (position == 1) {
            UiUtils.showView(activity.mFab);
        } else {
            activity.mFab.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
