/*
 * On a background thread, removes the session user's avatar URL from the image cache. It then
 * sends the activity's handler message 0, or 1 if clearing threw.
 */
package com.telribex.gamers.activity;

import android.os.Message;

import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UserSession;

class UserInfoHeaderLoadThread extends Thread {
  final UserInfoActivity activity;

  UserInfoHeaderLoadThread(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message handMsg = new Message();
    try {
      GamerUser user = UserSession.getUser();
      if (user != null) {
        ImageLoaderUtils.clearCache(user.getHeadUrl());
      }
      handMsg.what = 0;
    } catch (Exception e) {
      e.printStackTrace();
      handMsg.what = 1;
    }
    // The message is sent even after a failure, so the handler always gets an answer.
    activity.handler.sendMessage(handMsg);
  }
}
