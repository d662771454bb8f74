/*
 * Handles message 0 from the avatar load thread by posting a header-edit event with the session
 * user's uid and redisplaying the avatar. Other messages, including 1, are ignored.
 */
package com.telribex.gamers.activity;

import android.os.Handler;
import android.os.Message;

import com.telribex.gamers.event.HeaderEditEvent;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UserSession;

import org.greenrobot.eventbus.EventBus;

class UserInfoHeaderHandler extends Handler {
  final UserInfoActivity activity;

  UserInfoHeaderHandler(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    GamerUser user = null;
    switch (msg.what) {
      case 0:
        user = UserSession.getUser();
        if (user != null) {
          // Nothing happens when no user is in the session or the avatar view is not bound.
          if (activity.mCimgUserHeader != null) {
            if (activity.mCimgUserHeader != null) {
              EventBus.getDefault().post(new HeaderEditEvent(user.getUid()));
              // The load thread has already removed this URL from the image cache before this
              // message arrives.
              ImageLoaderUtils.displayImageWithDefaults(user.getHeadUrl(), activity.mCimgUserHeader);
            }
          }
        }
    }
  }
}
