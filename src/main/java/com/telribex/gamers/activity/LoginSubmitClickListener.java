/*
 * Debouncing ButterKnife listener whose doClick forwards each accepted click and its view to the
 * activity's onClick; the binder is kept unused.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSubmitClickListener extends DebouncingOnClickListener {
    final LoginModelActivity$$ViewBinder binder;
    final LoginModelActivity activity;

    LoginSubmitClickListener(LoginModelActivity$$ViewBinder binder, LoginModelActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
