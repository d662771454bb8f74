/*
 * Text watcher for the repeated-password field on the register screen. After each edit it calls
 * the activity's afterTextChanged, the same method the other register fields call.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPasswordAgainWatcher implements TextWatcher {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterPasswordAgainWatcher(RegisterActivity$$ViewBinder binder, RegisterActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * No work is done before or during a change, only after it.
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
