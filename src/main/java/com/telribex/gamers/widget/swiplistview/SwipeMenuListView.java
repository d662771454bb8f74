/*
 * Lets each row of a list slide sideways to uncover a menu, while vertical drags still scroll the
 * list. dispatchTouchEvent sees every gesture first: on the down event it records the start point
 * and the row under it, and closes any other row that is open. onInterceptTouchEvent and
 * onTouchEvent then share touchState through isHorizontalSwipe, which settles the gesture's
 * direction once. A sideways gesture is fed to that row's layout and hidden from the ListView's
 * own handling. MenuAdapter wraps each row so every row carries its own menu.
 */
package com.telribex.gamers.widget.swiplistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 侧滑菜单列表: a ListView whose rows slide left to reveal a menu made by the SwipeMenuCreator.
 * Every row is a SwipeMenuLayout around the adapter's row view. Opening a row closes the one that
 * was open.
 */
public class SwipeMenuListView extends ListView {
    /**
     * touchState is NONE until the gesture's direction is known, X for a row swipe and Y for a
     * vertical scroll; every ACTION_DOWN resets it to NONE.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    /**
     * The distance in pixels a finger must move before the move counts, scaled for the screen's
     * density by ViewConfiguration.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private int touchState = TOUCH_STATE_NONE;
    /**
     * The adapter position under the last ACTION_DOWN; when a row closes because another was
     * touched, the listener is told this old value before it is overwritten.
     */
    private int touchPosition;
    /**
     * Null when the down point is not on a SwipeMenuLayout. ViewGroup.getChildAt returns null for
     * an index out of range, such as the one derived from INVALID_POSITION (-1) between or below
     * rows.
     */
    private SwipeMenuLayout touchView;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeStateListener onSwipeStateListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped, so getAdapter returns the MenuAdapter and the caller's adapter
        // is reached through getWrappedAdapter.
        super.setAdapter(new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Told the row position each time a row's menu opens or closes.
     */
    public void setOnSwipeStateListener(OnSwipeStateListener onSwipeStateListener) {
        this.onSwipeStateListener = onSwipeStateListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before the list's intercept and touch handling, so the down point, row and
        // state are fresh before isHorizontalSwipe reads them.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            touchState = TOUCH_STATE_NONE;
            // Converts an adapter position to a child index: touching position 12 while position
            // 10 is the first visible one gives child 2.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View child = getChildAt(position - getFirstVisiblePosition());
            // Touching any other row closes the open one.
            if (touchView != null && touchView.isOpen() && child != touchView) {
                touchView.smoothCloseMenu();
                notifySwipeState(touchPosition);
            }
            touchPosition = position;
            touchView = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        }
        // The event is always passed on, so the list still handles taps and scrolls itself.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes a horizontal drag away from the row's own views.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Returning true hands the rest of the gesture to onTouchEvent, and the child under
            // the finger receives ACTION_CANCEL.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    // This is the total distance since the down event, not a per-event delta, and
                    // it is positive when the finger moves left: down at 300 and now at 220 gives
                    // swipe(80).
                    touchView.swipe((int) (downX - ev.getX()));
                    cancelListTouch(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture already settled as a swipe ends here. A tap or a vertical scroll
                // falls through to super, so clicks and flings keep working.
                if (touchState == TOUCH_STATE_X) {
                    touchState = TOUCH_STATE_NONE;
                    touchView.release();
                    // The listener is told on every swipe's end, whether the row ends up open or
                    // closed.
                    notifySwipeState(touchPosition);
                    cancelListTouch(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Decides once per gesture: a move past the touch slop is a swipe when it is not vertical.
     */
    private boolean isHorizontalSwipe(MotionEvent ev) {
        // Once the state is X or Y it stays so until the next down, so a gesture never changes
        // direction halfway. The vertical test comes first: with a slop of 16, dx 20 and dy 18 on
        // the same event gives Y. With touchView null the state never becomes X, so the swipe
        // calls never reach a null row.
        if (touchState == TOUCH_STATE_NONE && touchView != null) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dy > touchSlop) {
                touchState = TOUCH_STATE_Y;
            } else if (dx > touchSlop) {
                touchState = TOUCH_STATE_X;
            }
        }
        return touchState == TOUCH_STATE_X;
    }

    /**
     * While a row slides, the list must neither scroll nor click it.
     */
    private void cancelListTouch(MotionEvent ev) {
        // A copy is made so the caller's event is left as it was; it is sent only to ListView's
        // own handler, then recycled back to the pool.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void notifySwipeState(int position) {
        if (onSwipeStateListener != null) {
            onSwipeStateListener.onSwipeStateChanged(position);
        }
    }

    /**
     * A menu button was tapped; unless the listener returns true the menu closes.
     */
    void onMenuItemClick(SwipeMenuLayout layout, int position, SwipeMenu menu, int index) {
        // Without a listener keepOpen stays false, so the menu closes.
        boolean keepOpen = false;
        if (onMenuItemClickListener != null) {
            keepOpen = onMenuItemClickListener.onMenuItemClick(position, menu, index);
        }
        if (!keepOpen) {
            layout.smoothCloseMenu();
            notifySwipeState(position);
        }
    }

    public interface OnSwipeStateListener {
        void onSwipeStateChanged(int position);
    }

    /**
     * Wraps the list's adapter so that each row view sits in a SwipeMenuLayout. Rows are reused
     * per view type, like their menus.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            // For a new row the menu is built from the inner adapter's view type, so a creator can
            // give each type its own menu. menuCreator is read only here, so a creator set later
            // reaches only rows created after that.
            if (convertView == null) {
                View contentView = adapter.getView(position, null, parent);
                SwipeMenu menu = new SwipeMenu(adapter.getItemViewType(position));
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(getContext(), contentView, menu, SwipeMenuListView.this);
            } else {
                // The recycler hands back a view of the same type, so the cast holds and the menu
                // still fits. Closing it keeps a recycled row from showing up open at its new
                // position.
                layout = (SwipeMenuLayout) convertView;
                layout.closeMenu();
                View contentView = adapter.getView(position, layout.getContentView(), parent);
                // The inner adapter may reuse the old content view or return a new one; only a new
                // one is swapped in.
                if (contentView != layout.getContentView()) {
                    layout.setContentView(contentView);
                }
            }
            // Set on every call, because recycling moves a layout from one position to another.
            layout.setPosition(position);
            return layout;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go on the inner adapter, so its change notifications reach the list
            // directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types are passed through unchanged, so the list recycles layouts per inner
            // type, matching the per-type menus built in getView.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
