/*
 * Debouncing click listener that forwards each accepted click and its view to the activity's
 * onClick; the binder field is stored but not used.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginProtocolClickListener extends DebouncingOnClickListener {
    final LoginModelActivity$$ViewBinder binder;
    final LoginModelActivity activity;

    LoginProtocolClickListener(LoginModelActivity$$ViewBinder binder, LoginModelActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
