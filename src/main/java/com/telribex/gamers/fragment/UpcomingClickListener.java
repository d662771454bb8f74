/*
 * Click handler that asks UpcomingFragment to refresh; it keeps no state besides the fragment it
 * calls.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class UpcomingClickListener implements View.OnClickListener {
    final UpcomingFragment fragment;

    UpcomingClickListener(UpcomingFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
