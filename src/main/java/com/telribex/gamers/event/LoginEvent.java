package com.telribex.gamers.event;

/**
 * Login state changed: true after a login, false after a logout.
 */
public class LoginEvent {
    private final boolean loggedIn;

    /**
     * ThirdPartyLoginCallback posts true once the session user and entity are filled.
     */
    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
