package com.telribex.gamers.event;

/**
 * Login state changed: true after a login, false after a logout.
 */
public class LoginEvent {
    private final boolean enabled;

    public LoginEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
