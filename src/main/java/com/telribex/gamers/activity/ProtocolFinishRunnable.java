/*
 * Task that, when run, finishes the protocol activity reached through the script bridge it holds.
 */
package com.telribex.gamers.activity;

class ProtocolFinishRunnable implements Runnable {
    final ProtocolActivity.JsBridge bridge;

    ProtocolFinishRunnable(ProtocolActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        this.bridge.protocolActivity.finish();
    }
}
