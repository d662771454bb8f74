/*
 * Editor action listener on the reply field that passes only the key event to the activity and
 * returns the activity's answer, which tells the field whether the action was consumed.
 */
package com.telribex.gamers.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class ResponseEditorActionListener implements TextView.OnEditorActionListener {
    final ResponseActivity$$ViewBinder binder;
    final ResponseActivity activity;

    ResponseEditorActionListener(ResponseActivity$$ViewBinder binder, ResponseActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return activity.onEditorAction(event);
    }
}
