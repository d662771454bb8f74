/*
 * A FrameLayout that takes over an activity's content and lets the user drag it to the right from
 * the left edge to close the activity. attachToActivity moves the decor view's first child inside
 * this layout, so scrolling this layout moves the whole screen content. A horizontal drag that
 * starts in the left tenth of the width is intercepted and the content follows the finger. On
 * release the Scroller either returns the content or slides it out by the full width.
 * computeScroll drives the Scroller on each frame and finishes the activity once the content is
 * fully off screen.
 */
package com.telribex.gamers.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.telribex.gamers.R;

/**
 * 滑动布局(左滑关闭退出)
 */
public class SlidingLayout extends FrameLayout {
    private static final int SHADOW_WIDTH_DP = 16;
    private Activity activity;
    private int touchDownX;
    private int touchLastX;
    private int touchLastY;
    private Scroller scroller;
    private Drawable shadowDrawable;
    private int shadowWidth;
    /**
     * 是否正在拖动
     */
    private boolean dragging = false;

    
    private int interceptDownX;
    private int interceptLastX;
    private int interceptLastY;

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public SlidingLayout(Context context) {
        this(context, null);
    }

    private void initialize(Context context) {
        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.drawable.left_shadow);
        float density = getResources().getDisplayMetrics().density;
        // Example: a density of 3.0 gives a 48-pixel shadow.
        shadowWidth = (int) density * SHADOW_WIDTH_DP;
    }

    /**
     * 添加到activity上
     * @param activity activity
     */
    public void attachToActivity(Activity activity) {
        // The activity reference is kept so computeScroll can finish that activity once the
        // content is swiped away.
        this.activity = activity;

        ViewGroup decor = (ViewGroup) this.activity.getWindow().getDecorView();
        // The decor's first child holds the window content. It is removed before being re-added
        // because a view can have only one parent, and then this layout takes its place inside the
        // decor.
        View decorChild = decor.getChildAt(0);
      
        decor.removeView(decorChild);
        addView(decorChild);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = x;
                interceptLastX = x;
                interceptLastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = x - interceptLastX;
                int deltaY = y - interceptLastY;

                // Intercepts only when the down point lies in the left tenth of the width (under
                // 108 pixels on a 1080-pixel layout) and the move is more horizontal than
                // vertical; all other gestures stay with the children.
                if (interceptDownX < getWidth() / 10 && Math.abs(deltaX) > Math.abs(deltaY)) {
                    intercepted = true;
                    // onTouchEvent saw no down (a child took it): its drag starts from here.
                    touchLastX = x;
                    touchLastY = y;
                }

                interceptLastX = x;
                interceptLastY = y;
                break;

            case MotionEvent.ACTION_UP:
                // Cleared on up so the next gesture starts fresh. A cancel does not reset these
                // values, but the next down overwrites them.
                interceptLastX = interceptLastY = interceptDownX = 0;
                break;
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchLastX = touchDownX;
                touchLastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = x - touchLastX;
                int deltaY = y - touchLastY;

                // user must swipe from the left of screen
                if (!dragging && touchDownX < getWidth() / 10 && Math.abs(deltaX) > Math.abs(deltaY)) {
                    // Once set, dragging stays true until up or cancel, so the drag continues even
                    // if later moves turn vertical.
                    dragging = true;
                }

                if (dragging) {
                    // Positive when the finger moves left. The scroll offset is negative while the
                    // content is shifted right, so a negative scrollBy moves it further right.
                    // Example: scrollX -300 and a 20-pixel move right give -320.
                    int dragDeltaX = touchLastX - (int) event.getX();
                    // Clamps at 0 so the content cannot be dragged left past its resting position.
                    if (getScrollX() + dragDeltaX >= 0) {
                        scrollTo(0, 0);
                    } else {
                        scrollBy(dragDeltaX, 0);
                    }
                }

                touchLastX = x;
                touchLastY = y;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                touchLastX = touchLastY = touchDownX = 0;

                // Content released before half the width snaps back; otherwise it slides out.
                // Example: with width 1080 and scrollX -600, 600 is not below 540, so
                // animateOffscreen runs with dx -480 and ends at -1080.
                if (-getScrollX() < getWidth() / 2) {
                    animateToOrigin();
                } else {
                    animateOffscreen();
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this layout.
        return true;
    }

    private void animateToOrigin() {
        int startX = getScrollX();
        int dx = -getScrollX();
        // Scrolls back to 0 over 300 ms; invalidate starts the frames that call computeScroll.
        scroller.startScroll(startX, 0, dx, 0, 300);
        invalidate();
    }

    private void animateOffscreen() {
        int startX = getScrollX();
        // Ends at a scrollX equal to minus the width, which is the position computeScroll treats
        // as closed.
        int dx = -getScrollX() - getWidth();
        scroller.startScroll(startX, 0, dx, 0, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame applies its position and schedules another draw.
        // Once it stops with the content a full width to the right, the activity is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else if (-getScrollX() >= getWidth()) {
            activity.finish();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * 添加阴影
     * @param canvas
     */
    private void drawShadow(Canvas canvas) {
        // Translating by minus the shadow width draws the strip just left of the content's left
        // edge, where it becomes visible as the content slides right.
        shadowDrawable.setBounds(0, 0, shadowWidth, getHeight());
        canvas.save();
        canvas.translate(-shadowWidth, 0);
        shadowDrawable.draw(canvas);
        canvas.restore();
    }
}
