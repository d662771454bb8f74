/*
 * Click handler that asks RankFragment to load its ranking again; it keeps no state besides the
 * fragment.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class RankClickListener implements View.OnClickListener {
    final RankFragment fragment;

    RankClickListener(RankFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.loadRanking();
    }
}
