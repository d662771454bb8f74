package com.telribex.gamers.listener;

/**
 * Click on an item of a list (a country, a share target, a search record).
 */
public interface OnCountrySelectedListener {

    /**
     * @param position where the item sits in its list
     * @param data     the clicked item
     */
    void onItemClick(int position, Object data);
}
