/*
 * On a background thread, reads the status code of the Google developers page and posts it to the
 * activity's handler as message 3. An exception posts 1 in its place.
 */
package com.telribex.gamers.activity;

import android.os.Message;

import com.telribex.gamers.util.HttpClient;

class ShareVideoGoogleCheckThread extends Thread {
  final ShareVideoActivity activity;

  ShareVideoGoogleCheckThread(ShareVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    super.run();
    Message msg = new Message();
    msg.what = 3;
    try {
      msg.obj = HttpClient.getStatusCode("https://developers.google.com/");
    } catch (Exception e) {
      e.printStackTrace();
      msg.obj = 1;
    }
    activity.handler.sendMessage(msg);
  }
}
