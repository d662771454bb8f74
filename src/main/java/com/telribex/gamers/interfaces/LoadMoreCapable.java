package com.telribex.gamers.interfaces;

/**
 * A list that loads its rows page by page: the next page can be started, or the footer can ask
 * for a tap to load it (after a failed page).
 */
public interface LoadMoreCapable {
    void loadNextPage();

    void showTapToLoadNext();
}
