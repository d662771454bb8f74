package com.telribex.gamers.widget.swiplistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed behind one row, for rows of one adapter view type.
 */
public class SwipeMenu {
    /**
     * Buttons in the order added. That order runs left to right and sets the click index.
     */
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    private final int viewType;

    SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    /**
     * Returns the live list, not a copy.
     */
    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * The adapter's getItemViewType of the row this menu belongs to.
     */
    public int getViewType() {
        return viewType;
    }
}
