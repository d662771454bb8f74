/*
 * Binds the released-games list and its pull-to-refresh container into a ReleasedFragment, and
 * unbind nulls both fields.
 */
package com.telribex.gamers.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ReleasedFragment$$ViewBinder<T extends ReleasedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing listview or swipe_down id makes the bind fail.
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
