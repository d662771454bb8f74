/*
 * Loads the country list from the API and shows one RankCountryFragment per country in a tab strip
 * linked to a non-swipeable pager. initView creates the lists, links the tabs to the pager and
 * starts the request. CountryCallback passes the response back to handleRankResponse, which adds a
 * tab and a fragment for each country in the same order and then installs the adapter. A failed or
 * malformed response shows an error view whose retry listener receives this fragment.
 */
package com.telribex.gamers.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.MessagePagerAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RankFragment extends BaseFragment {
    @Bind(R.id.viewpager)
    MyViewPager mViewpager;
    @Bind(R.id.tab_country_title)
    TabLayout mTabCountryTitle;
    private MessagePagerAdapter pagerAdapter;
    private List<Country> countries;
    private List<Fragment> fragments;
    @Bind(R.id.llayout_main_rank)
    LinearLayout mLlayoutMain;
    @Bind(R.id.img_right)
    ImageView mImgRight;
    @Bind(R.id.img_left)
    ImageView mImgLeft;

    /**
     * Uses an empty argument bundle, so all state comes from the network load.
     */
    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabLayout() {
        // Tab selection is forwarded to RankTabSelectedListener, and the pager itself cannot be
        // swiped.
        mTabCountryTitle.setupWithViewPager(mViewpager);
        mViewpager.setIsScrollable(false);
        mTabCountryTitle.addOnTabSelectedListener(new RankTabSelectedListener(this));
    }

    public void showPages() {
        if (fragments != null) {
            // The adapter gets the fragments and the countries, which are filled in the same order
            // by handleRankResponse.
            pagerAdapter = new MessagePagerAdapter(getChildFragmentManager(), fragments, countries);
            pagerAdapter.notifyDataSetChanged();
            mViewpager.setAdapter(pagerAdapter);
            // Keeps up to 4 country pages on each side of the current one alive.
            mViewpager.setOffscreenPageLimit(4);
        }
    }


    @Override
    protected void initView() {
        // The lists must exist before loadRanking, because its callback appends to fragments.
        countries = new ArrayList<>();
        fragments = new ArrayList<>();
        setupTabLayout();
        loadRanking();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }


    @Override
    protected View getLoadingView() {
        // The pager is the view that the loading, error and empty states stand in for.
        return mViewpager;
    }

    final void loadRanking() {
        showLoading();
        // The request is asynchronous, so handleRankResponse runs later through CountryCallback.
        ApiClient.getInstance().getCountryList().enqueue(new CountryCallback(this));
    }

    final void handleRankResponse(Response<Ret<RetData<Country>>> response) {
        // Leaves the loading state first, so either the error view or the content replaces it.
        showContent();
        // A null response or body, a nonzero error number, or missing data all end in the same
        // retry screen.
        if (response == null || response.body() == null || response.body().getErrNo() != 0 || response.body().getRetData() == null) {
            showError(retryListener);
            return;
        }
        countries = response.body().getRetData().getList();
        EventTracker.trackPageView("ranking");
        if (countries != null && countries.size() > 0) {
            for (Country country : countries) {
                // The tab title is the region name, and the fragment added next is at the same
                // index as its tab.
                mTabCountryTitle.addTab(mTabCountryTitle.newTab().setText(country.getRegionName()));
                RankCountryFragment rankCountryFragment = new RankCountryFragment();
                rankCountryFragment.setCountry(country);
                fragments.add(rankCountryFragment);
            }
            //children fragments
            showPages();
        } else {
            showEmpty(getString(R.string.no_data));
        }
    }

    /**
     * Assigned when the fragment is constructed, so it exists before any error can be shown.
     */
    View.OnClickListener retryListener = new RankClickListener(this);

}
