package com.telribex.gamers.event;

/**
 * The logged-in user's profile was loaded.
 */
public class InitUserEvent {
    private final boolean enabled;

    /**
     * enabled is fixed at construction and cannot change.
     */
    public InitUserEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
