/*
 * Text watcher for the register account field. It ignores per-character events and calls the
 * register activity's afterTextChanged once each edit has been applied.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterAccountWatcher implements TextWatcher {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterAccountWatcher(RegisterActivity$$ViewBinder binder, RegisterActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Left empty because only the finished edit is acted on.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three register watchers call this same method without arguments, so the method gets
        // no hint of which field changed.
        activity.afterTextChanged();
    }
}
