package com.telribex.gamers.widget.banner.creator;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface ItemCreator<T> {
    View createView(Context context);

    /**
     * Called after createView with the same context. position is the page index.
     */
    void bindView(Context context, int position, T data);
}
