/*
 * Confirms a mark-as-read request. Only a reply with errNo 0 posts a ReadMessageEvent for the held
 * message's id and tab type; other replies and transport failures change no local state.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.event.ReadMessageEvent;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.model.Ret;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MsgReadCallback implements Callback<Ret> {
    final CommonMsgFragment fragment;
    final Msg msg;

    MsgReadCallback(CommonMsgFragment owner, Msg msg) {
        this.fragment = owner;
        this.msg = msg;
    }

    @Override
    public void onResponse(Call<Ret> call, final Response<Ret> response) {
        if (response != null && response.body() != null) {
            // The event fires only after the server accepts the change, not when the request is
            // sent.
            if (response.body().getErrNo() == 0) {
                EventBus.getDefault().post(new ReadMessageEvent(msg.getId(), msg.getTabType()));
            }
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
