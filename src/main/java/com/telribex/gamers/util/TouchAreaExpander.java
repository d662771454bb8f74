/*
 * Widens a view's touch target: it reads the view's hit rectangle in parent coordinates, pushes
 * each edge out by its own margin and installs a TouchDelegate on the parent. It is meant to run
 * after layout, when the hit rectangle has real bounds.
 */
package com.telribex.gamers.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchAreaExpander implements Runnable {
    final int top;
    final int bottom;
    final int left;
    final int right;
    final View view;

    TouchAreaExpander(View view, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
        this.view = view;
        this.top = topMargin;
        this.bottom = bottomMargin;
        this.left = leftMargin;
        this.right = rightMargin;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        view.setEnabled(true);
        view.getHitRect(rect);
        // Top and left move out by subtracting, bottom and right by adding, e.g. (10,10,50,50)
        // with margins of 5 becomes (5,5,55,55).
        rect.top -= top;
        rect.bottom += bottom;
        rect.left -= left;
        rect.right += right;
        TouchDelegate touchDelegate = new TouchDelegate(rect, view);
        // A parent that is not a View gets no delegate; a parent holds one delegate, so expanding
        // a second child of the same parent replaces the first.
        if (View.class.isInstance(view.getParent())) {
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }
}
