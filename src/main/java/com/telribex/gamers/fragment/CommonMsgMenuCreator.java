/*
 * Builds the swipe menu for rows of the common message list. A row whose view type is 0 gets one
 * red delete button; its width, title text and text size come from the fragment's resources. Any
 * other view type gets an empty menu.
 */
package com.telribex.gamers.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.telribex.gamers.R;
import com.telribex.gamers.widget.swiplistview.SwipeMenu;
import com.telribex.gamers.widget.swiplistview.SwipeMenuCreator;
import com.telribex.gamers.widget.swiplistview.SwipeMenuItem;

class CommonMsgMenuCreator implements SwipeMenuCreator {
    final CommonMsgFragment fragment;

    CommonMsgMenuCreator(CommonMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        switch(menu.getViewType()) {
            // Only view type 0 receives the delete item. The empty default adds nothing for other
            // types.
            case 0:
                SwipeMenuItem item = new SwipeMenuItem(this.fragment.getContext());
                item.setBackground(new ColorDrawable(this.fragment.getResources().getColor(R.color.red_delete)));
                item.setWidth(this.fragment.getResources().getDimensionPixelSize(R.dimen.len_150));
                item.setTitle(this.fragment.getString(R.string.delete));
                item.setTitleColor(Color.WHITE);
                item.setTitleSize(this.fragment.getResources().getDimensionPixelSize(R.dimen.textsize_26));
                menu.addMenuItem(item);
            default:
        }
    }
}
