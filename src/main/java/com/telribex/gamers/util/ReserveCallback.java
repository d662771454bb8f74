/*
 * Handles the reservation submit response by showing a toast for the result code and posting the
 * game's new status. On success it also copies the submitted account into the session user, so
 * later reservations skip the dialog. The response codes that map to input or session errors post
 * no status, so the game keeps the pre-registering status posted by submitReserve, as it does when
 * the body is null.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.event.GameStatusEvent;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.Ret;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ReserveCallback implements Callback<Ret> {
    final Context context;
    final String account;
    final Game game;

    ReserveCallback(Context context, String account, Game game) {
        this.context = context;
        this.account = account;
        this.game = game;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null) {
            switch (response.body().getErrNo()) {
                case 0:
                    es.dmoral.toasty.Toasty.success(context, context.getString(R.string.reserve_success), Toast.LENGTH_SHORT, true).show();
                    // The account is null when the contact was already stored; otherwise a valid
                    // email is saved as the email and anything else as the phone.
                    if (!TextUtils.isEmpty(account)) {
                        GamerUser user = UserSession.getUser();
                        if (AppInfoUtils.isValidEmail(account)) {
                            user.setEmail(account);
                        } else {
                            user.setPhone(account);
                        }
                    }
                    EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 0));
                    break;
                // 20600 shows the invalid-phone message, while 20604 and 20605 both show the
                // invalid-code message.
                case 20600:
                    es.dmoral.toasty.Toasty.info(context, context.getString(R.string.please_enter_a_valid_phone), Toast.LENGTH_SHORT, true).show();
                    break;
                case 20604:
                case 20605:
                    es.dmoral.toasty.Toasty.info(context, context.getString(R.string.please_enter_a_valid_code), Toast.LENGTH_SHORT, true).show();
                    break;
                case 10000://服务器错误
                    es.dmoral.toasty.Toasty.info(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    break;
                case 100204://登录超时
                    es.dmoral.toasty.Toasty.info(context, context.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                    // Beyond the toast, this code also logs the user out through LoginManager.
                    LoginManager.logout();
                    break;
                default:
                    //预注册失败，显示未预注册
                    es.dmoral.toasty.Toasty.error(context, context.getString(R.string.reserve_fail), Toast.LENGTH_SHORT, true).show();
                    EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
        //预注册失败，显示未预注册
        es.dmoral.toasty.Toasty.error(context, context.getString(R.string.reserve_fail), Toast.LENGTH_SHORT, true).show();
        // Transport failures get the same toast and status 1 as an unrecognized error code.
        EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
    }
}
