package com.telribex.gamers.fragment;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.account.LoginManager;
import com.telribex.gamers.event.ReadMessageEvent;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.model.Ret;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the delete request for one message at a given list position.
 */
class MsgDeleteCallback implements Callback<Ret> {
    final CommonMsgFragment fragment;
    final Msg msg;
    final int position;

    MsgDeleteCallback(CommonMsgFragment owner, Msg msg, int position) {
        this.fragment = owner;
        this.msg = msg;
        this.position = position;
    }

    @Override
    public void onResponse(Call<Ret> call, final Response<Ret> response) {
        if (response != null && response.body() != null) {
            switch (response.body().getErrNo()) {
                case 0:
                    // Removed by object from msgs and by position from the adapter. Both must
                    // still point at the same message.
                    fragment.msgs.remove(msg);
                    fragment.adapter.a(position);
                    // Deleting an unread message is reported as read, so unread badges drop.
                    if (!msg.isReaded()) {
                        EventBus.getDefault().post(new ReadMessageEvent(msg.getId(), msg.getTabType()));
                    }
                    // The count goes down only after the server confirms.
                    fragment.msgCount--;
                    break;
                case 10000:
                    Toasty.b(fragment.getContext(), fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
                case 100204:
                    Toasty.b(fragment.getContext(), fragment.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                    LoginManager.logout();
                    break;
                default:
                    Toasty.b(fragment.getContext(), response.body().getErrNo() + fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
            }
        } else {
            Toasty.b(fragment.getContext(), fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * Network failures give no feedback, and the message stays in the list.
     */
    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
