package com.telribex.gamers.event;

/**
 * The title bar was double-tapped: the visible list scrolls to its top.
 */
public class TopClickEvent {
}
