/*
 * Text watcher that ignores the before and during change events. After each edit it calls the
 * activity's shared, argument-less afterTextChanged, which does not receive the text. The binder
 * is only stored.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPasswordWatcher implements TextWatcher {
    final LoginModelActivity$$ViewBinder binder;
    final LoginModelActivity activity;

    LoginPasswordWatcher(LoginModelActivity$$ViewBinder binder, LoginModelActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.afterTextChanged();
    }
}
