package com.telribex.gamers.model;

/**
 * An entry of the hot search words. Nothing reads its content.
 */
public class HotWord {
}
