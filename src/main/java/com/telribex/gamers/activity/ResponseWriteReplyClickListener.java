/*
 * Debounced click handler for the write-reply control, which hands the clicked view to the same
 * onClick method as the response screen's other buttons.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResponseWriteReplyClickListener extends DebouncingOnClickListener {
    final ResponseActivity$$ViewBinder binder;
    final ResponseActivity activity;

    ResponseWriteReplyClickListener(ResponseActivity$$ViewBinder binder, ResponseActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
