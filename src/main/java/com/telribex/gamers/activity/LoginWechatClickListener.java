/*
 * Click listener with ButterKnife debouncing that routes each accepted click, with its view, to
 * the activity's onClick; the binder is only stored.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginWechatClickListener extends DebouncingOnClickListener {
    final LoginModelActivity$$ViewBinder binder;
    final LoginModelActivity activity;

    LoginWechatClickListener(LoginModelActivity$$ViewBinder binder, LoginModelActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
