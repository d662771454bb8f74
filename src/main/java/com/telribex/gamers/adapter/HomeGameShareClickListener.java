/*
 * Opens ShareActivity for a game, passing it as the Serializable extra "game" with "fromPosition"
 * 1, then applies a slide-in transition. The transition call casts mContext to Activity; any
 * exception, including from that cast after the activity has started, is caught and ignored.
 */
package com.telribex.gamers.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.ShareActivity;
import com.telribex.gamers.model.Game;

class HomeGameShareClickListener implements View.OnClickListener {

    final HomeGameAdapter homeAdapter;
    final Game game;

    HomeGameShareClickListener(HomeGameAdapter homeAdapter, Game game) {
        this.homeAdapter = homeAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(homeAdapter.mContext, ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("game", game);
            bundle.putInt("fromPosition", 1);
            intent.putExtras(bundle);
            homeAdapter.mContext.startActivity(intent);
            ((Activity) homeAdapter.mContext).overridePendingTransition(R.anim.right_into, R.anim.stop);
        } catch (Exception ex) {

        }
    }

}
