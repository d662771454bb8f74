/*
 * Retrofit callback for adding a game to the user's collection. errNo 0 posts a CollectEvent with
 * true and logs the collection with the list position. 10000 shows the server error toast. 100204
 * shows the login timeout toast and then logs out through LoginManager. Other codes, a missing
 * body and failures do nothing.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.event.CollectEvent;

import es.dmoral.toasty.Toasty;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class GameFollowCallback implements Callback<Ret> {
    final Context context;
    final Game game;
    /**
     * Used only in the analytics call; it does not locate any list item.
     */
    final int position;

    GameFollowCallback(Game game, int position, Context context) {
        this.game = game;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        if (response != null && response.body() != null) {
            switch (response.body().getErrNo()) {
                case 0:
                    EventBus.getDefault().post(new CollectEvent(this.game.getGameId(), true));
                    EventTracker.trackGameCollection(this.game, this.position);
                    return;
                // Both error toasts are built from the context held here, so that context must
                // still be usable when the response arrives.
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
