package com.telribex.gamers.fragment;

import android.support.design.widget.TabLayout;

/**
 * Moves the pager when a tab is selected.
 */
class RankTabSelectedListener implements TabLayout.c {
    final RankFragment fragment;

    RankTabSelectedListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f tab) {
        // The page switch is immediate, with no scroll animation.
        fragment.mViewpager.setCurrentItem(tab.d(), false);
    }

    @Override
    public void b(TabLayout.f tab) {
    }

    @Override
    public void c(TabLayout.f tab) {
    }
}
