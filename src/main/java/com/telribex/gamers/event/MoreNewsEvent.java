package com.telribex.gamers.event;

/**
 * Asks the game detail screen to show its news tab.
 */
public class MoreNewsEvent {
}
