/*
 * Text watcher for the register password field. Once an edit has been applied, it calls the
 * register activity's no-argument afterTextChanged method.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPasswordWatcher implements TextWatcher {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterPasswordWatcher(RegisterActivity$$ViewBinder binder, RegisterActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Both per-change hooks are left empty, and only afterTextChanged reacts.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.afterTextChanged();
    }
}
