/*
 * Completes a message delete for CommonMsgFragment, using the message and list position captured
 * when the delete was requested. A successful reply removes the message from both the fragment's
 * cache and the adapter. If the message was unread, it also posts a read event so that unread
 * counts elsewhere can drop. Server error codes are shown as toasts, and one code also logs the
 * user out.
 */
package com.telribex.gamers.fragment;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.event.ReadMessageEvent;
import com.telribex.gamers.model.Msg;
import com.telribex.gamers.model.Ret;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
                    // Removed by object from cachedMessages and by position from the adapter. Both
                    // must still point at the same message.
                    fragment.cachedMessages.remove(msg);
                    fragment.adapter.removeItem(position);
                    // The read state is taken from the held message object, so it reflects the
                    // message as it was when the delete began.
                    if (!msg.isReaded()) {
                        EventBus.getDefault().post(new ReadMessageEvent(msg.getId(), msg.getTabType()));
                    }
                    break;
                case 10000:
                    Toasty.info(fragment.getContext(), fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
                // Code 100204 shows the login-timeout message and ends the session through
                // LoginManager.
                case 100204:
                    Toasty.info(fragment.getContext(), fragment.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                    LoginManager.logout();
                    break;
                // Any other code is shown with its number in front of the server-error text, so
                // code 500 shows "500" followed by that text.
                default:
                    Toasty.info(fragment.getContext(), response.body().getErrNo() + fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
            }
        } else {
            // A missing response or body gets the plain server-error toast.
            Toasty.info(fragment.getContext(), fragment.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
