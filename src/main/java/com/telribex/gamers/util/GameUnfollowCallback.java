/*
 * Retrofit callback for removing a game from the user's collection. errNo 0 posts a CollectEvent
 * with the game id and false, but logs no analytics. 10000 shows the server error toast. 100204
 * shows the login timeout toast and then logs out through LoginManager. Any other code, a missing
 * body or a failure is ignored.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.CollectEvent;

import es.dmoral.toasty.Toasty;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class GameUnfollowCallback implements Callback<Ret> {
    final Context context;
    final Game game;

    GameUnfollowCallback(Game game, Context context) {
        this.game = game;
        this.context = context;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null) {
            switch (response.body().getErrNo()) {
                case 0:
                    // game is read without a null check, so it must be non-null when a success
                    // arrives.
                    EventBus.getDefault().post(new CollectEvent(this.game.getGameId(), false));
                    return;
                case 10000:
                    Toasty.info(this.context, this.context.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                    return;
                case 100204:
                    Toasty.info(this.context, this.context.getString(R.string.login_timeout), Toast.LENGTH_SHORT, true).show();
                    LoginManager.logout();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
    }
}
