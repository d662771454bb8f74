/*
 * Background thread that requests the Google developers site and sends the activity's handler a
 * message with what 3. The message carries the returned status code, or 1 if the request throws.
 */
package com.telribex.gamers.activity;

import android.os.Message;

import com.telribex.gamers.util.HttpClient;

class LoginGoogleCheckThread extends Thread {
    final LoginModelActivity activity;

    LoginGoogleCheckThread(LoginModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        Message message = new Message();
        message.what = 3;
        try {
            message.obj = HttpClient.getStatusCode("https://developers.google.com/");
        } catch (Exception e) {
            e.printStackTrace();
            // LoginHandler shows a network timeout for any nonzero obj, so 1 sends a thrown
            // request down that path.
            message.obj = 1;
        }
        activity.handler.sendMessage(message);
    }
}
