package com.telribex.gamers.activity;

/**
 * Closes the protocol activity. It is posted as a Runnable so the finish can be run off the bridge
 * call.
 */
class ProtocolFinishRunnable implements Runnable {
    final ProtocolActivity.JsBridge activity;

    ProtocolFinishRunnable(ProtocolActivity.JsBridge activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.protocolActivity.finish();
    }
}
