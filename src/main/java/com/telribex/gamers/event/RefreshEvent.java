package com.telribex.gamers.event;

/**
 * The message screen's title was tapped: the visible message list scrolls to its top.
 */
public class RefreshEvent {
}
