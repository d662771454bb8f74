/*
 * Requests the Twitter home page off the main thread and posts the outcome to
 * ShareActivity.handler with code 1, which ShareResultHandler treats as Twitter.
 */
package com.telribex.gamers.activity;

import android.os.Message;

import com.telribex.gamers.util.HttpClient;

class ShareTwitterCheckThread extends Thread {
    final ShareActivity activity;

    ShareTwitterCheckThread(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        Message msg = new Message();
        msg.what = 1;
        try {
            msg.obj = HttpClient.getStatusCode("https://twitter.com/");
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the message carries 1, so the handler shows a timeout toast instead
            // of sharing.
            msg.obj = 1;
        }
        activity.handler.sendMessage(msg);
    }
}
