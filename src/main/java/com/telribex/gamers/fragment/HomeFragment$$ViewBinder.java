/*
 * Binds the list view and the pull-to-refresh layout of HomeFragment by id. On unbind it nulls
 * both fields, so callbacks that arrive later see null instead of a released view.
 */
package com.telribex.gamers.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class HomeFragment$$ViewBinder<T extends com.telribex.gamers.fragment.HomeFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.swipe_down, "field 'mSwipeDown'");
        target.mSwipeDown = finder.castView(view, R.id.swipe_down, "field 'mSwipeDown'");
    }

    @Override
    public void unbind(T target) {
        target.mListview = null;
        target.mSwipeDown = null;
    }
}
