/*
 * ButterKnife debouncing click listener that forwards each accepted click, with its view, to the
 * activity's onClick; the binder is only stored.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgotClickListener extends DebouncingOnClickListener {
    final LoginModelActivity$$ViewBinder binder;
    final LoginModelActivity activity;

    LoginForgotClickListener(LoginModelActivity$$ViewBinder binder, LoginModelActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
