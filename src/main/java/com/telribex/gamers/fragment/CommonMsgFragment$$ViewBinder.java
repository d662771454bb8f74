/*
 * Fills CommonMsgFragment's swipe-menu list and refresh layout fields by id; findRequiredView
 * throws when either id is missing from the inflated layout, and castView checks the view's type.
 */
package com.telribex.gamers.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.widget.MySwipeRefreshLayout;
import com.telribex.gamers.widget.swiplistview.SwipeMenuListView;

public class CommonMsgFragment$$ViewBinder<T extends CommonMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smlv_swipactivity_listview, "field 'mSmlvSwipactivityListview'");
    target.mSmlvSwipactivityListview = finder.<SwipeMenuListView>castView(view, R.id.smlv_swipactivity_listview, "field 'mSmlvSwipactivityListview'");
    view = finder.findRequiredView(source, R.id.swipe_down, "field 'mSwipeDown'");
    target.mSwipeDown = finder.<MySwipeRefreshLayout>castView(view, R.id.swipe_down, "field 'mSwipeDown'");
  }

  /**
   * Nulls both fields so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mSmlvSwipactivityListview = null;
    target.mSwipeDown = null;
  }
}
