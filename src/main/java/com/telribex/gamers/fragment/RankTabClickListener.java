/*
 * On a tab click, marks the clicked view selected and jumps the ViewPager, without animation, to
 * the page index held in the tab's tag.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class RankTabClickListener implements View.OnClickListener {
    final RankCountryFragment fragment;
    final View tabView;

    RankTabClickListener(RankCountryFragment rankCountryFragment, View view) {
        this.fragment = rankCountryFragment;
        this.tabView = view;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(v);
        // The tag's text must parse as an integer, or valueOf throws.
        fragment.mViewpager.setCurrentItem(Integer.valueOf(tabView.getTag().toString()), false);
    }
}
