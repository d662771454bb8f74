/*
 * Debounced click handler for the register screen's back control, passing the clicked view on to
 * the activity's shared onClick method.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterBackClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
