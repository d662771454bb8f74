/*
 * Shows one country's rankings as a row of category tabs over a non-swipeable pager, with one
 * RankCommonFragment per tab. The country must be set before the view is created, because
 * onCreateView binds the views and builds the tabs from it at once. setupTabs inflates a tab and a
 * divider for each category, fills the fragments list in the same order, and then hands that list
 * to the pager. Tab clicks and page changes go to separate listener classes that receive this
 * fragment, and selectTab keeps track of which tab is highlighted.
 */
package com.telribex.gamers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.MessagePagerAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.Tab;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class RankCountryFragment extends Fragment {

    /**
     * Stays null unless the parent calls setCountry, and a null country leaves the tab strip
     * hidden.
     */
    private Country country;

    public void setCountry(Country country) {
        this.country = country;
    }

    @Bind(R.id.llayout_tab)
    LinearLayout mLlayoutTab;
    @Bind(R.id.viewpager)
    MyViewPager mViewpager;
    private MessagePagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    @Bind(R.id.txt_tab_name1)
    TextView mTxtTabName1;
    @Bind(R.id.txt_tab_name2)
    TextView mTxtTabName2;
    @Bind(R.id.txt_tab_name3)
    TextView mTxtTabName3;
    @Bind(R.id.txt_tab_name4)
    TextView mTxtTabName4;
    @Bind(R.id.view_split1)
    View mViewSplit1;
    @Bind(R.id.view_split2)
    View mViewSplit2;
    @Bind(R.id.view_split3)
    View mViewSplit3;

    public RankCountryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_country, container, false);
        ButterKnife.bind(this, view);
        // Bound fields are used inside setupTabs, so this call must come after ButterKnife.bind.
        setupTabs(country);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only records a region click once the page becomes visible and a country is known, so
        // setting the hint before setCountry tracks nothing.
        if (getUserVisibleHint() && country != null) {
            EventTracker.trackRegionClick(country.getRegionCode());
        }
    }

    /**
     * Holds the inflated tab views in tab order, so index i matches the tag and the pager page for
     * that tab.
     */
    List<View> tabViews = new ArrayList<>();

    private View selectedTab;

    /**
     * Clears the highlight on the previous tab unless it carries the same tag as the new one, then
     * highlights the new tab and remembers it.
     */
    final void selectTab(View tabView) {
        if (selectedTab != null) {
            //取消之前选中
            if (selectedTab.getTag() != tabView.getTag()) selectedTab.setSelected(false);
        }
        tabView.setSelected(true);
        selectedTab = tabView;
    }

    private void setupTabs(Country country) {
        // With no country or an empty tab list, the strip is hidden and the pager gets no adapter.
        if (country == null || country.getTabList() == null || country.getTabList().size() <= 0) {
            UiUtils.hideView(mLlayoutTab);
            return;
        }
        List<Tab> tabGroups = country.getTabList();
        // Clearing the strip, the views and the fragments first means a second call rebuilds the
        // tabs rather than appending to them.
        mLlayoutTab.removeAllViews();
        tabViews.clear();
        if (fragments == null) fragments = new ArrayList<>();
        fragments.clear();
        for (int i = 0; i < tabGroups.size(); i++) {
            Tab tabGroup = tabGroups.get(i);
            RankCommonFragment rankCommonFragment = new RankCommonFragment();
            rankCommonFragment.setRegionCode(country.getRegionCode());
            rankCommonFragment.setCategory(tabGroup.getCode());
            fragments.add(rankCommonFragment);
            View topView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_menu, null);
            // A width of 0 with weight 1 shares the row equally, so with 4 tabs each one takes a
            // quarter of the strip's width.
            final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            param.weight = 1;
            topView.setLayoutParams(param);
            topView.setTag(i);
            topView.setOnClickListener(new RankTabClickListener(this, topView));
            View split = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_split, null);
            // A divider goes before every tab except the first, so 3 tabs lay out as tab, split,
            // tab, split, tab.
            if (i != 0) {
                mLlayoutTab.addView(split);
            } else {
                //默认选中第1个
                selectTab(topView);
            }
            TextView tabName = (TextView) topView.findViewById(R.id.txt_tab_name);
            //设置tab
            tabName.setText(tabGroup.getName());
            tabViews.add(topView);
            mLlayoutTab.addView(topView);
        }
        setupViewPager();
        // The listener is added on each setupTabs call, after the pager has its adapter.
        mViewpager.addOnPageChangeListener(new RankPageChangeListener(this));
    }

    private void setupViewPager() {
        if (fragments != null) {
            pagerAdapter = new MessagePagerAdapter(getChildFragmentManager(), fragments);
            mViewpager.setAdapter(pagerAdapter);
            // Swiping is turned off, so pages change only through code such as the tab listeners,
            // and up to 3 pages on each side stay alive.
            mViewpager.setIsScrollable(false);
            mViewpager.setOffscreenPageLimit(3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment does not hold the destroyed layout.
        ButterKnife.unbind(this);
    }
}
