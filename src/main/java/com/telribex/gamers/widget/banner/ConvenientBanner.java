package com.telribex.gamers.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telribex.gamers.widget.banner.creator.BannerViewCreator;

import java.util.List;

/**
 * 广告轮播: a pager of banner pages that moves to the next page every autoTurningTime ms while
 * turning is started, wrapping from the last page to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private final ViewPager viewPager;
    private BannerPageAdapter<T> pageAdapter;
    private BannerPageAdapter.OnItemClickListener onItemClickListener;
    private boolean turning = false;
    private long autoTurningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning) {
                // Pages may arrive after turning started; until there are two, nothing moves.
                int count = pageAdapter == null ? 0 : pageAdapter.getCount();
                if (count > 1) {
                    // For example, with 3 pages the order is 0, 1, 2, then back to 0, and the jump
                    // back is animated too.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                }
                // Reposts itself each run. stopTurning clears both the flag and the pending post,
                // so a run already queued does nothing.
                postDelayed(turnTask, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages: one per item of datas, made by holderCreator. Starts on the first page.
     */
    public ConvenientBanner setPages(BannerViewCreator holderCreator, List<T> datas) {
        // Each call makes a new adapter, and the stored click listener carries over to it.
        pageAdapter = new BannerPageAdapter<>(holderCreator, datas);
        pageAdapter.setOnItemClickListener(onItemClickListener);
        viewPager.setAdapter(pageAdapter);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(BannerPageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (pageAdapter != null) {
            pageAdapter.setOnItemClickListener(onItemClickListener);
        }
        return this;
    }

    /**
     * autoTurningTime is in ms. The first turn comes one interval after this call, not at once.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // A second start restarts the timer with the new interval.
        if (turning) {
            stopTurning();
        }
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }
}
