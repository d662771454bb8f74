/*
 * ButterKnife debouncing click listener that passes each click it accepts, with its view, to the
 * activity's onClick; the binder is only stored.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCommentClickListener extends DebouncingOnClickListener {
    final EditCommentActivity$$ViewBinder binder;
    final EditCommentActivity activity;

    EditCommentClickListener(EditCommentActivity$$ViewBinder binder, EditCommentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
