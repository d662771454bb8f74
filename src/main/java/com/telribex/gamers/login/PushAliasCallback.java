/*
 * Receives the push service's answer to the alias that UserProfileCallback adds after a profile
 * load, and only writes the message to the debug log, whatever isSuccess says.
 */
package com.telribex.gamers.login;

import com.telribex.gamers.util.GamerLog;
import com.umeng.message.UTrack;

/**
 * 推送别名添加的回调
 */
class PushAliasCallback implements UTrack.ICallBack {
    final UserProfileCallback owner;

    PushAliasCallback(UserProfileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
        GamerLog.debug("message", message);
    }
}
