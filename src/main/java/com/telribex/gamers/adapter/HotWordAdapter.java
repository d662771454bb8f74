package com.telribex.gamers.adapter;

/**
 * Adapter of the hot search words grid. SearchNormalFragment only declares a field of it; its
 * initData fills nothing, so nothing builds one.
 */
public class HotWordAdapter {
}
