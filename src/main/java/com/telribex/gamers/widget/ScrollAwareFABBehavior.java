/*
 * A CoordinatorLayout behavior that slides a FloatingActionButton off the bottom when the content
 * scrolls down and back when it scrolls up. Only vertical nested scrolls are accepted, and the
 * sign of the consumed vertical distance picks the direction. Hiding animates translationY by the
 * button height plus its bottom margin and attaches a FabHideListener. Showing makes the button
 * visible and animates it back to zero. Both animations run only on Ice Cream Sandwich and later.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * 滚动时平移隐藏/显示 FAB
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    private static final Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    /**
     * Package-private so other code in the package can set it; while it is true, downward
     * scrolling does not start a hide.
     */
    boolean suppressHide = false;

    /**
     * The two-argument constructor lets the behavior be named in a layout attribute, and it keeps
     * nothing from its arguments.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Requires an exact match on the vertical axis; any other combination is left to the
        // superclass.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // A positive dyConsumed means the content scrolled downward. A hide starts only while the
        // button is VISIBLE, and a show only while it is not.
        if (dyConsumed > 0 && !suppressHide && child.getVisibility() == View.VISIBLE) {
            animateHide(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            animateShow(child);
        }
    }

    private void animateHide(final FloatingActionButton child) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Example: a 168-pixel button with a 48-pixel bottom margin moves 216 pixels down,
            // fully below its resting position.
            ViewCompat.animate(child)
                    .translationY(child.getHeight() + getBottomMargin(child))
                    .setInterpolator(interpolator)
                    .withLayer()
                    .setListener(new FabHideListener(this))
                    .start();
        }
    }

    private void animateShow(final FloatingActionButton child) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The button is made visible first so it is drawn during the slide back.
            child.setVisibility(View.VISIBLE);
            // Clearing the listener keeps a FabHideListener from an earlier hide from running when
            // this show ends.
            ViewCompat.animate(child)
                    .translationY(0)
                    .setInterpolator(interpolator)
                    .withLayer()
                    .setListener(null)
                    .start();
        }
    }

    /**
     * Returns 0 when the layout params carry no margins.
     */
    private int getBottomMargin(View v) {
        int bottomMargin = 0;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            bottomMargin = marginLayoutParams.bottomMargin;
        }
        return bottomMargin;
    }
}
