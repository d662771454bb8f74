package com.telribex.gamers.util;

import android.util.SparseArray;

/**
 * Tells a second click on the same view from a first one. MainActivity reads a second click on the
 * title as a double tap, so the window is long enough for a person's double tap.
 */
public class ClickGuard {

    private static final long CLICK_INTERVAL = 800L;

    /**
     * Keyed by view id, so views sharing an id share one timer. Entries are never removed.
     */
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    /**
     * True when the view with this id was already clicked less than CLICK_INTERVAL ms ago. Every
     * call counts as a click.
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(viewId);
        lastClickTimes.put(viewId, now);
        // The first click on an id is never fast. The time is stored before the check, so a third
        // click is compared with the second.
        return last != null && now - last < CLICK_INTERVAL;
    }
}
