/*
 * Retry handler for the news list: it sets the fragment's stored news list to null before calling
 * reload, so the reload starts with no stored list.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class GameNewsRetryClickListener implements View.OnClickListener {
    final GameNewsFragment fragment;

    GameNewsRetryClickListener(GameNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.newsList = null;
        this.fragment.reload();
    }
}
