/*
 * Keeps the country fragment's custom tab row in step with its ViewPager. When a page is selected,
 * the tab view at the same index is marked selected.
 */
package com.telribex.gamers.fragment;

import android.support.v4.view.ViewPager;

class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    final RankCountryFragment fragment;

    RankPageChangeListener(RankCountryFragment rankCountryFragment) {
        this.fragment = rankCountryFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // tabViews needs one view per page, in page order.
        fragment.selectTab(fragment.tabViews.get(position));
    }
}
