/*
 * Debounced click handler for the response screen's back control that passes the clicked view to
 * the activity's shared onClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResponseBackClickListener extends DebouncingOnClickListener {
    final ResponseActivity$$ViewBinder binder;
    final ResponseActivity activity;

    ResponseBackClickListener(ResponseActivity$$ViewBinder binder, ResponseActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
