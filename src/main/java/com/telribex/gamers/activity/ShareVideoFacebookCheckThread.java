/*
 * Runs off the main thread to fetch the status code of the Facebook home page, then posts it to
 * the activity's handler as message 0. Any exception posts 1 as the result instead.
 */
package com.telribex.gamers.activity;

import android.os.Message;

import com.telribex.gamers.util.HttpClient;

class ShareVideoFacebookCheckThread extends Thread {
  final ShareVideoActivity activity;

  ShareVideoFacebookCheckThread(ShareVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    super.run();
    Message msg = new Message();
    msg.what = 0;
    try {
      msg.obj = HttpClient.getStatusCode("https://www.facebook.com/");
    } catch (Exception e) {
      e.printStackTrace();
      msg.obj = 1;
    }
    activity.handler.sendMessage(msg);
  }
}
