/*
 * Text watcher that ignores the before and during change events. After each edit it calls the
 * activity's argument-less afterTextChanged, so the edited text is not passed along. The binder is
 * only stored.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginAccountWatcher implements TextWatcher {
    final LoginModelActivity$$ViewBinder binder;
    final LoginModelActivity activity;

    LoginAccountWatcher(LoginModelActivity$$ViewBinder binder, LoginModelActivity activity) {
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
