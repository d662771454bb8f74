package com.telribex.gamers.widget.swiplistview;

/**
 * A tap on item index of the menu of the row at position. Returning false closes the menu.
 */
public interface OnMenuItemClickListener {
    /**
     * index counts from 0, in the order items were added to menu.
     */
    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
