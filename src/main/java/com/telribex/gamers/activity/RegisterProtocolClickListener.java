/*
 * Debounced click handler for the register screen's protocol control, which sends the clicked view
 * to the same onClick method the other register buttons use.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterProtocolClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterProtocolClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
