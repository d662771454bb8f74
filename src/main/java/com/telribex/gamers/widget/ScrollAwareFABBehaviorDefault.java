/*
 * A simpler FAB behavior that calls the button's own hide() and show() on vertical nested scrolls.
 * Scrolling the content down hides a visible button, and scrolling up shows it again once it is
 * GONE.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚动时隐藏/显示 FAB(使用默认动画)
 */
public class ScrollAwareFABBehaviorDefault extends FloatingActionButton.Behavior {
    /**
     * Needed so the behavior can be created from a layout attribute; the arguments are not used.
     */
    public ScrollAwareFABBehaviorDefault(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // A show runs only from GONE, so a button left INVISIBLE stays hidden.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide();
        } else if (dyConsumed < 0 && child.getVisibility() == View.GONE) {
            child.show();
        }
    }
}
