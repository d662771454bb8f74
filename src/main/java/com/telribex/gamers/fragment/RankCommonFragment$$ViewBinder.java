/*
 * Finds the ranking ListView and its swipe-refresh layout by id in the inflated source and assigns
 * them to the fragment, failing if either is missing. unbind clears both fields to null.
 */
package com.telribex.gamers.fragment;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class RankCommonFragment$$ViewBinder<T extends RankCommonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mListview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListview'"),
        R.id.listview, "field 'mListview'");
    target.mSwipeDown = finder.castView(finder.findRequiredView(source, R.id.swipe_down, "field 'mSwipeDown'"),
        R.id.swipe_down, "field 'mSwipeDown'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mSwipeDown = null;
  }
}
