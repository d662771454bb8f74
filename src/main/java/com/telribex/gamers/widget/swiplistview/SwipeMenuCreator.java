package com.telribex.gamers.widget.swiplistview;

/**
 * Fills the swipe menu of a row; called once per row view, with the menu's view type set.
 */
public interface SwipeMenuCreator {
    /**
     * Add items with addMenuItem. A menu left empty has zero width and never opens.
     */
    void create(SwipeMenu menu);
}
