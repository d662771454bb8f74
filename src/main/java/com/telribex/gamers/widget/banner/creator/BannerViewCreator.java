package com.telribex.gamers.widget.banner.creator;

/**
 * Gives the banner a new ItemCreator for each page.
 */
public interface BannerViewCreator {
    /**
     * Called each time the pager instantiates a page, which includes pages rebuilt after being
     * destroyed offscreen.
     */
    ItemCreator createHolder();
}
