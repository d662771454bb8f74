package com.telribex.gamers.event;

/**
 * The user's avatar changed.
 */
public class HeaderEditEvent {
    private final String uid;

    /**
     * USER_ICON_BASE_URL + uid is the avatar URL for this uid.
     */
    public HeaderEditEvent(String uid) {
        this.uid = uid;
    }
}
