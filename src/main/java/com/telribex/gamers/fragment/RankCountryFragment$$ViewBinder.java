/*
 * Binds the ranking-by-country layout's views into the package-visible fields of a
 * RankCountryFragment and clears them again. bind looks up each view by resource id in the given
 * source and assigns it to its field; unbind nulls the same nine fields. Once unbind runs, the
 * fragment no longer holds any view from the old layout.
 */
package com.telribex.gamers.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.widget.MyViewPager;

public class RankCountryFragment$$ViewBinder<T extends RankCountryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind if the id is absent from the source, and the quoted
    // field name is only used in that failure message.
    view = finder.findRequiredView(source, R.id.llayout_tab, "field 'mLlayoutTab'");
    target.mLlayoutTab = finder.castView(view, R.id.llayout_tab, "field 'mLlayoutTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.txt_tab_name1, "field 'mTxtTabName1'");
    target.mTxtTabName1 = finder.castView(view, R.id.txt_tab_name1, "field 'mTxtTabName1'");
    view = finder.findRequiredView(source, R.id.txt_tab_name2, "field 'mTxtTabName2'");
    target.mTxtTabName2 = finder.castView(view, R.id.txt_tab_name2, "field 'mTxtTabName2'");
    view = finder.findRequiredView(source, R.id.txt_tab_name3, "field 'mTxtTabName3'");
    target.mTxtTabName3 = finder.castView(view, R.id.txt_tab_name3, "field 'mTxtTabName3'");
    view = finder.findRequiredView(source, R.id.txt_tab_name4, "field 'mTxtTabName4'");
    target.mTxtTabName4 = finder.castView(view, R.id.txt_tab_name4, "field 'mTxtTabName4'");
    // The three split views are stored without castView because their fields are declared as plain
    // View.
    view = finder.findRequiredView(source, R.id.view_split1, "field 'mViewSplit1'");
    target.mViewSplit1 = view;
    view = finder.findRequiredView(source, R.id.view_split2, "field 'mViewSplit2'");
    target.mViewSplit2 = view;
    view = finder.findRequiredView(source, R.id.view_split3, "field 'mViewSplit3'");
    target.mViewSplit3 = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to bind must also be nulled here.
    target.mLlayoutTab = null;
    target.mViewpager = null;
    target.mTxtTabName1 = null;
    target.mTxtTabName2 = null;
    target.mTxtTabName3 = null;
    target.mTxtTabName4 = null;
    target.mViewSplit1 = null;
    target.mViewSplit2 = null;
    target.mViewSplit3 = null;
  }
}
