/*
 * Feeds a ViewPager from a list of fragments, with optional page titles taken from a country list.
 * The fragment's hashCode serves as its item id, and titles cycle through the countries by
 * position modulo their count, falling back to the default title when no country list was given.
 */
package com.telribex.gamers.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telribex.gamers.model.Country;

import java.util.List;

public class MessagePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MessagePagerAdapter(FragmentManager fragmentManager,
                               List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    /**
     * The country list need not match the fragment count because titles wrap; e.g. with 2
     * countries, page 3 takes index 3 % 2 = 1, the second country's region name.
     */
    public MessagePagerAdapter(FragmentManager fragmentManager,
                               List<Fragment> fragments, List<Country> countries) {
        super(fragmentManager);
        this.fragments = fragments;
        this.countries = countries;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    private List<Country> countries;

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter looks up the fragment it already added by this id, so an id taken
        // from the fragment object follows that object rather than its position.
        return fragments.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (countries != null)
            return countries.get(position % countries.size()).getRegionName();
        else
            return super.getPageTitle(position);
    }
}
