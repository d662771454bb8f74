/*
 * Fetches the unread-message summary: on errNo 0 it stores the summary in UserSession before
 * posting HasMessageEvent, so subscribers read the new value. Any other code, and any failure,
 * leaves the stored summary unchanged and posts nothing.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.event.HasMessageEvent;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.UnReadMsg;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UnReadMsgCallback implements Callback<Ret<UnReadMsg>> {
    @Override
    public void onResponse(Call<Ret<UnReadMsg>> call, Response<Ret<UnReadMsg>> response) {
        if (response != null && response.body() != null && response.body().getErrNo() == 0) {
            UserSession.setUnReadMsg(response.body().getRetData());
            EventBus.getDefault().post(new HasMessageEvent(0));
        }
    }

    @Override
    public void onFailure(Call<Ret<UnReadMsg>> call, Throwable t) {
    }
}
