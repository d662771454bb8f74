/*
 * Looks up the list and swipe-refresh views by id in the inflated source and assigns them to the
 * video fragment, failing if either is missing. unbind sets both fields back to null.
 */
package com.telribex.gamers.fragment;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class GameVideoFragment$$ViewBinder<T extends GameVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'"),
        R.id.rv_list, "field 'mRvList'");
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'"),
        R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  @Override public void unbind(T target) {
    target.mRvList = null;
    target.mSwipeLayout = null;
  }
}
