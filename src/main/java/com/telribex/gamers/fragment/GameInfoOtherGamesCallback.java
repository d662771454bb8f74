/*
 * Retrofit callback that fills the horizontal strip of other games on the game detail fragment. A
 * non-empty list is stored in the fragment and shown through an OtherGameAdapter on a horizontal
 * LinearLayoutManager. A missing body, non-zero errNo, missing data, an empty list or a request
 * failure hides the divider, the title and the list together, so no header is left above an empty
 * strip.
 */
package com.telribex.gamers.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.telribex.gamers.adapter.OtherGameAdapter;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameInfoOtherGamesCallback implements Callback<Ret<RetData<Game>>> {
    final GameInfoFragment fragment;

    GameInfoOtherGamesCallback(GameInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Game>>> call, Response<Ret<RetData<Game>>> response) {
        // When the fragment is detached, getActivity returns null, so nothing is built unless
        // isAdded is true.
        if (this.fragment.isAdded()) {
            if (response == null || response.body() == null || response.body().getErrNo() != 0 || response.body().getRetData() == null || response.body().getRetData().getList() == null || response.body().getRetData().getList().size() <= 0) {
                UiUtils.hideView(this.fragment.mDividerOtherGames);
                UiUtils.hideView(this.fragment.mTxtOtherGames);
                UiUtils.hideView(this.fragment.mRecycleviewOtherGames);
                return;
            }
            this.fragment.otherGamesList = response.body().getRetData().getList();
            this.fragment.otherGamesAdapter = new OtherGameAdapter();
            this.fragment.otherGamesAdapter.setNewData(this.fragment.otherGamesList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.fragment.getActivity());
            // Without this, the default vertical orientation would stack the games in a column.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.fragment.mRecycleviewOtherGames.setLayoutManager(linearLayoutManager);
            this.fragment.mRecycleviewOtherGames.setAdapter(this.fragment.otherGamesAdapter);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Game>>> call, Throwable t) {
        if (this.fragment.isAdded()) {
            UiUtils.hideView(this.fragment.mDividerOtherGames);
            UiUtils.hideView(this.fragment.mTxtOtherGames);
            UiUtils.hideView(this.fragment.mRecycleviewOtherGames);
        }
    }
}
