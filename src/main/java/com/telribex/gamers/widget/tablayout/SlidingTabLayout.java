package com.telribex.gamers.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.gamers.R;

/**
 * 滑动标签栏: one equal-width tab per ViewPager page, titled by the adapter's page titles, with an
 * indicator line under the current tab that follows the pager's scrolling. A tap selects the page;
 * each tab can show a count badge.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private ViewPager viewPager;
    private int tabCount;
    private int currentTab;
    /**
     * How far the pager has moved from currentTab towards the next page, 0 to 1.
     */
    private float currentPositionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the viewport so the equally weighted tabs stretch across the full width when they
        // fit.
        setFillViewport(true);
        // A ViewGroup without a background skips onDraw, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.blue_nor));
        // 2 dp in pixels: 6 px at density 3, 4 px at density 2.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first, and follows the pager
     * from then on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first means a second call does not leave this listener registered twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // The adapter must already be set, or this line throws.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sliding_tab, tabsContainer, false);
            CharSequence title = adapter.getPageTitle(i);
            ((TextView) tabView.findViewById(R.id.tv_tab_title)).setText(title == null ? "" : title);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        currentTab = viewPager.getCurrentItem();
        // Starts with the line fully under the current tab, not part way to the next.
        currentPositionOffset = 0;
        updateTabSelection();
    }

    public void setCurrentTab(int currentTab) {
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * Shows count on the badge of the tab at position. A position past the last tab marks the last
     * tab.
     */
    public void showMsg(int position, int count) {
        // A too-large position is clamped to the last tab. With no tabs it becomes -1 and the
        // method returns.
        if (position >= tabCount) {
            position = tabCount - 1;
        }
        if (position < 0) {
            return;
        }
        TextView msgView = tabsContainer.getChildAt(position).findViewById(R.id.tv_tab_msg);
        msgView.setText(String.valueOf(count));
        msgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While scrolling, position is the leftmost page on screen, so currentTab can be one less
        // than the selected page. Title colours change only in onPageSelected.
        currentTab = position;
        currentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabSelection() {
        int selected = ContextCompat.getColor(getContext(), R.color.blue_nor);
        int normal = ContextCompat.getColor(getContext(), R.color.black3);
        for (int i = 0; i < tabCount; i++) {
            TextView title = tabsContainer.getChildAt(i).findViewById(R.id.tv_tab_title);
            title.setTextColor(i == currentTab ? selected : normal);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        if (tabCount > 0) {
            View tab = tabsContainer.getChildAt(currentTab);
            // Centres the tab. A tab at left 600 and width 200 in a 1000 px wide bar gives a
            // scroll of 600 - 400 = 200.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount == 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between two pages the line slides from the current tab towards the next one.
        if (currentPositionOffset > 0 && currentTab < tabCount - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            // With offset 0.25, tab 0 at 0..200 and tab 1 at 200..400, the line runs from 50 to
            // 250.
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        int height = getHeight();
        // The canvas is in scrolled coordinates, so tab bounds are used as they are. The line sits
        // on the bottom edge.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
