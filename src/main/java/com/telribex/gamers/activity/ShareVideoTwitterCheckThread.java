/*
 * On a background thread, fetches the status code of the Twitter home page and posts it to the
 * activity's handler as message 1. An exception posts 1 as the result.
 */
package com.telribex.gamers.activity;

import android.os.Message;

import com.telribex.gamers.util.HttpClient;

class ShareVideoTwitterCheckThread extends Thread {
  final ShareVideoActivity activity;

  ShareVideoTwitterCheckThread(ShareVideoActivity activity) {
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
      msg.obj = 1;
    }
    activity.handler.sendMessage(msg);
  }
}
