package com.telribex.gamers.activity;

import android.view.View;

/**
 * Back control for the protocol page.
 */
class ProtocolClickListener implements View.OnClickListener {
    final ProtocolActivity activity;

    ProtocolClickListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
