/*
 * A SwipeRefreshLayout that ignores drags until the finger has moved 220 pixels down from where it
 * touched, so shorter or upward moves stay with the child views. It also stores the system touch
 * slop, which can be read and changed through its getter and setter.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;//Android的滑动窗口
    private float downX;//标记触摸点 X 坐标
    private float downY;//标记触摸点 Y 坐标
    public MySwipeRefreshLayout(Context context) {
        this(context,null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float deltaX, deltaY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the touch-down point. The down event still reaches the superclass, so
                // its own gesture tracking starts.
                downY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = event.getY() - downY;
                deltaX = event.getX() - downX;
                // Example: a move 150 pixels below the down point returns false and the child
                // keeps the gesture, while at 220 or more the superclass decides. The threshold is
                // in raw pixels and is not scaled by density.
                if (deltaY < 220F) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
    public int getTouchSlop() {
        return touchSlop;
    }

    public void setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
    }
}
