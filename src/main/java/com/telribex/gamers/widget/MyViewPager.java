/*
 * A ViewPager whose page swiping can be turned off. While scrollable is false it neither
 * intercepts nor handles touches, so drags go to the pages' own views and the pager stays on its
 * current page.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义ViewPager
 * 可阻止左右滚动
 */
public class MyViewPager extends ViewPager {
    private boolean scrollable = true;


    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsScrollable(boolean bool) {
        scrollable = bool;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onTouchEvent(event);
        }
        // Returning false here means the pager does not claim the rest of the gesture.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

}
