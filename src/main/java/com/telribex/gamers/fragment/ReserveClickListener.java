/*
 * Click handler that asks ReserveFragment to refresh; it keeps no state besides the fragment it
 * calls.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class ReserveClickListener implements View.OnClickListener {
    final ReserveFragment fragment;

    ReserveClickListener(ReserveFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
