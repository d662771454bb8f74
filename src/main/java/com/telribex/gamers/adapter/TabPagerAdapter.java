/*
 * Serves pager pages from a fixed list of fragments, with tab titles taken by position from a
 * parallel list.
 */
package com.telribex.gamers.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When a titles list is given, it needs an entry for every fragment position. A null list
        // falls back to the base pager's title.
        return titles != null ? titles.get(position) : super.getPageTitle(position);
    }
}
