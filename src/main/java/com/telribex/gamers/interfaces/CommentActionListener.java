/*
 * Receives an event as an integer code plus an untyped payload object.
 */
package com.telribex.gamers.interfaces;

public interface CommentActionListener {
    void onEvent(int eventCode, Object obj);
}
