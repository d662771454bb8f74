/*
 * Immutable carrier of the new nickname, set once in the constructor.
 */
package com.telribex.gamers.event;

/**
 * The user's nickname changed.
 */
public class NickNameChangedEvent {
    private final String nickName;

    public NickNameChangedEvent(String nickName) {
        this.nickName = nickName;
    }
}
