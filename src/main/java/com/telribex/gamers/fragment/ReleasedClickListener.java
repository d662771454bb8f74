/*
 * Click handler that asks ReleasedFragment to refresh; it keeps no state besides the fragment it
 * calls.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class ReleasedClickListener implements View.OnClickListener {
    final ReleasedFragment fragment;

    ReleasedClickListener(ReleasedFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
