package com.telribex.gamers.listener;

/**
 * Click on an item of a list (a country, a share target, a search record).
 */
public interface OnCountrySelectedListener {

    /**
     * @param type what kind of click: the list's own code (VpnCountryAdapter passes the row
     *             position, HomeFragment reads 0 or 1 to pick the detail tab it opens)
     * @param data the clicked item
     */
    void onItemClick(int type, Object data);
}
