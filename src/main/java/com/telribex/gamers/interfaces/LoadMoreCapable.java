package com.telribex.gamers.interfaces;

/**
 * Receives the outcome of an ad load: success or failure.
 */
public interface LoadMoreCapable {
    void onAdLoaded();

    void onAdFailed();
}
