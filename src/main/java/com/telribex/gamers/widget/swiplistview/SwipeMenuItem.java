/*
 * A plain holder of one button's settings. SwipeMenuLayout reads them once, when it builds a row's
 * buttons, so changes made later do not reach rows already built.
 */
package com.telribex.gamers.widget.swiplistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a title on a background, width and title size in px.
 */
public class SwipeMenuItem {
    private String title;
    private int titleColor;
    private int titleSize;
    private Drawable background;
    /**
     * This is also summed over all items into the menu's width, which bounds how far a row slides
     * open; an item left at 0 takes no room.
     */
    private int width;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    int getTitleColor() {
        return titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    int getTitleSize() {
        return titleSize;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    Drawable getBackground() {
        return background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    int getWidth() {
        return width;
    }
}
