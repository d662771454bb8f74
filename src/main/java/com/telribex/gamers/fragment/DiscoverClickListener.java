/*
 * On a click, puts DiscoverFragment into its loading state first and then starts a refresh.
 */
package com.telribex.gamers.fragment;

import android.view.View;

class DiscoverClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    DiscoverClickListener(DiscoverFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.refresh();
    }
}
