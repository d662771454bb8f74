/*
 * Shows two fragment pages in a view pager, with a pair of text tabs above it. setupScreen builds
 * the adapter and marks the upcoming tab. onClick moves the pager and calls selectTab, so one tab
 * view at a time carries the selected state. selectTab keeps that view in selectedTab between
 * calls.
 */
package com.telribex.gamers.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.FragmentListPagerAdapter;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.fragment.ReleasedFragment;
import com.telribex.gamers.fragment.UpcomingFragment;
import com.telribex.gamers.util.ClickGuard;
import com.telribex.gamers.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's pre-registered games in two pages: 0 not yet released, 1 released.
 */
public class ReservedGameActivity extends BaseActivity {

    @Bind(R.id.txt_upcoming)
    TextView mTxtUpcoming;
    @Bind(R.id.viewpager)
    MyViewPager mViewpager;

    private View selectedTab;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reserved_game;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        // The order fixes the page indices used by onClick: 0 upcoming, 1 released.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UpcomingFragment.newInstance());
        fragments.add(ReleasedFragment.newInstance());
        mViewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        mViewpager.setIsScrollable(false);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild either page.
        mViewpager.setOffscreenPageLimit(2);
        // Selects the upcoming tab to match page 0, which the pager shows first.
        selectTab(mTxtUpcoming);
    }

    private void selectTab(View view) {
        // selectedTab is null on the first call. Tapping the tab that is already selected skips
        // the deselect and leaves it selected.
        if (selectedTab != null && selectedTab != view) {
            selectedTab.setSelected(false);
        }
        view.setSelected(true);
        selectedTab = view;
    }

    @OnClick({R.id.rlayout_back, R.id.txt_title, R.id.txt_upcoming, R.id.txt_released})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.txt_title:
                // A second tap in quick succession scrolls the shown list back to the top.
                if (ClickGuard.isFastClick(view.getId())) {
                    EventBus.getDefault().post(new TopClickEvent());
                }
                break;
            case R.id.txt_upcoming:
                // Passing false jumps straight to the page without the scroll animation.
                mViewpager.setCurrentItem(0, false);
                selectTab(view);
                break;
            case R.id.txt_released:
                mViewpager.setCurrentItem(1, false);
                selectTab(view);
                break;
        }
    }
}
