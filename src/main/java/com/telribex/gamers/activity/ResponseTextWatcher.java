/*
 * Text watcher for the reply input on the response screen. It ignores per-character events and
 * calls the activity's afterTextChanged once each edit has been applied to the field.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ResponseTextWatcher implements TextWatcher {
    final ResponseActivity$$ViewBinder binder;
    final ResponseActivity activity;

    ResponseTextWatcher(ResponseActivity$$ViewBinder binder, ResponseActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Empty because only the state after an edit is of interest.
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
