package com.telribex.gamers.widget.scrollablelayout;

/**
 * Scrolling helper of the scrollable header layout. ScrollAbleFragment marks its pages with
 * ScrollableChild.
 */
public class ScrollableHelper {

    /**
     * A page whose scrolling view the scrollable layout follows.
     */
    public interface ScrollableChild {
    }
}
