package com.telribex.gamers.widget.swiplistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's row view, with the menu buttons laid out just
 * past its right edge. Swiping scrolls this layout left by up to the menu's width, which reveals
 * the menu.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static final int ANIM_DURATION = 300;
    private View contentView;
    private final LinearLayout menuView;
    private final Scroller scroller;
    private final int menuWidth;
    private boolean open = false;
    private int position;

    /**
     * The buttons are built once here, so later changes to menu do not show on this row.
     */
    SwipeMenuLayout(Context context, View contentView, final SwipeMenu menu, final SwipeMenuListView listView) {
        super(context);
        scroller = new Scroller(context);
        this.contentView = contentView;
        addView(contentView);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTitleSize());
            button.setBackgroundDrawable(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is read at tap time, so a reused row reports the item it now shows.
                    listView.onMenuItemClick(SwipeMenuLayout.this, position, menu, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            // menuWidth is the sum of the item widths: items of 150 and 200 px give 350.
            width += item.getWidth();
        }
        menuWidth = width;
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    /**
     * For an adapter that returned a new row view instead of refilling the old one.
     */
    void setContentView(View view) {
        // The new view goes in at index 0, so it is still drawn beneath menuView.
        removeView(contentView);
        contentView = view;
        addView(view, 0);
    }

    void setPosition(int position) {
        this.position = position;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Follows a drag: distance is how far the finger moved left since it went down (negative for
     * right), counted from where the row was.
     */
    void swipe(int distance) {
        // For example, with a 300 px menu that is open, a finger moving 100 right (distance -100)
        // scrolls to 200. The result is clamped to 0..menuWidth.
        int x = (open ? menuWidth : 0) + distance;
        scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
    }

    /**
     * At the end of a drag the menu opens when at least half of it shows, else it closes.
     */
    void release() {
        // With menuWidth 300, a scroll of 150 opens and 149 closes. A menu of width 0 always
        // closes.
        if (getScrollX() * 2 >= menuWidth && menuWidth > 0) {
            smoothOpenMenu();
        } else {
            smoothCloseMenu();
        }
    }

    void smoothOpenMenu() {
        // open is set when the slide starts, so isOpen is already true while the row is still
        // moving.
        open = true;
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, ANIM_DURATION);
        invalidate();
    }

    void smoothCloseMenu() {
        open = false;
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, ANIM_DURATION);
        invalidate();
    }

    /**
     * Closes at once, for a row view that is reused for another item.
     */
    void closeMenu() {
        open = false;
        // Stops any running slide, so computeScroll does not move the row afterwards.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Keeps requesting frames until the Scroller finishes.
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row's height comes from the content, and the menu is forced to that height and to
        // menuWidth.
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The width is taken from the spec size, so the list must give the row a definite width.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        // The menu sits just past the right edge, outside the row's bounds, and shows only through
        // scrollX.
        menuView.layout(width, 0, width + menuWidth, height);
    }
}
