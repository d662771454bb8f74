package com.telribex.gamers.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps a row holder on the default EventBus while the list that first shows its row is attached
 * to a window: the rows of a list that its screen drops, or of a destroyed screen, leave the bus
 * and can be freed, and go back on it when their list is attached again. A row that its list
 * only scrolls away stays on the bus, since the list may show it again without binding it anew.
 */
class HolderBusListener implements View.OnAttachStateChangeListener {

    final Object holder;

    /**
     * Null until the row's first attach; after that, the list this listener has moved to.
     */
    View list;

    HolderBusListener(Object holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The row's first attach hands this listener over to the list that holds the row.
        if (list == null) {
            // At the first attach the row's parent must be a View, or this cast throws.
            list = (View) v.getParent();
            v.removeOnAttachStateChangeListener(this);
            list.addOnAttachStateChangeListener(this);
        }
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(holder))
            EventBus.getDefault().register(holder);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // After the move, only the list's detach reaches this method, never the row's own.
        EventBus.getDefault().unregister(holder);
    }
}
