/*
 * ButterKnife binder for ReserveFragment. bind finds the list view and the swipe layout by id and
 * fails if either is missing. unbind sets both fields back to null.
 */
package com.telribex.gamers.fragment;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ReserveFragment$$ViewBinder<T extends ReserveFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mListview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
        target.mSwipeDown = finder.castView(finder.findRequiredView(source, R.id.swipe_down, "field 'mSwipeDown'"), R.id.swipe_down, "field 'mSwipeDown'");
    }

    @Override
    public void unbind(T target) {
        target.mListview = null;
        target.mSwipeDown = null;
    }
}
