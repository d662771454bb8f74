/*
 * Click handler for the back control that asks the protocol activity to go back through its goBack
 * method.
 */
package com.telribex.gamers.activity;

import android.view.View;

class ProtocolBackClickListener implements View.OnClickListener {
    final ProtocolActivity activity;

    ProtocolBackClickListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
