/*
 * Ignores the push service's result, so LoginManager.logout's removeAlias call has nothing waiting
 * on its outcome.
 */
package com.telribex.gamers.login;

import com.umeng.message.UTrack;

/**
 * 空推送回调
 */
final class EmptyPushCallback implements UTrack.ICallBack {
    EmptyPushCallback() {}

    @Override
    public void onMessage(boolean isSuccess, String message) {
        // do nothing
    }
}
