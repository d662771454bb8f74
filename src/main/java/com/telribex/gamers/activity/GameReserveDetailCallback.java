/*
 * Retrofit callback that loads a game's detail into GameReserveDetailActivity's game field. The
 * type fixed at construction selects what is refreshed: 0 renders the full detail and 1 only
 * updates the favorite icon. Every failure hides the loading state and shows an error view wired
 * to the activity's retry listener.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.R;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameReserveDetailCallback implements Callback<Ret<Game>> {
    final GameReserveDetailActivity activity;
    final int type;

    GameReserveDetailCallback(GameReserveDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(Call<Ret<Game>> call, Response<Ret<Game>> response) {
        activity.hideLoading();
        // A null response, a missing body or a nonzero errNo all count as failure, and game is
        // left unchanged.
        if (response == null || response.body() == null || response.body().getErrNo() != 0) {
            activity.showErrorView(activity.retryListener);
        } else {
            activity.game = response.body().getRetData();
            // Any type other than 0 or 1 stores the game without refreshing the view.
            switch (type) {
                case 0:
                    activity.showGameDetail();
                    break;
                case 1:
                    if (activity.game.isCollected()) {
                        activity.mImgFavorite.setImageResource(R.drawable.favorite_pre);
                    } else {
                        activity.mImgFavorite.setImageResource(R.drawable.favorite_nor);
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<Ret<Game>> call, Throwable t) {
        activity.hideLoading();
        activity.showErrorView(activity.retryListener);
    }
}
