/*
 * Moves the rank fragment's ViewPager to the selected TabLayout tab's position with no scroll
 * animation. Unselecting or reselecting a tab does nothing.
 */
package com.telribex.gamers.fragment;

import android.support.design.widget.TabLayout;

class RankTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final RankFragment fragment;

    RankTabSelectedListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.mViewpager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
