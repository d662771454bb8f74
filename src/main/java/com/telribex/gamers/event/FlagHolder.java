package com.telribex.gamers.event;

/**
 * The logged-in user's profile was loaded.
 */
public class FlagHolder {
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
