/*
 * Binds the rank screen's pager, country tab strip, main layout and two arrow images into a
 * RankFragment's fields, and unbind clears all five again.
 */
package com.telribex.gamers.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.widget.MyViewPager;

public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tab_country_title, "field 'mTabCountryTitle'");
    target.mTabCountryTitle = finder.castView(view, R.id.tab_country_title, "field 'mTabCountryTitle'");
    // The id llayout_main_rank is stored in the field mLlayoutMain.
    view = finder.findRequiredView(source, R.id.llayout_main_rank, "field 'mLlayoutMain'");
    target.mLlayoutMain = finder.castView(view, R.id.llayout_main_rank, "field 'mLlayoutMain'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'mImgRight'");
    target.mImgRight = finder.castView(view, R.id.img_right, "field 'mImgRight'");
    view = finder.findRequiredView(source, R.id.img_left, "field 'mImgLeft'");
    target.mImgLeft = finder.castView(view, R.id.img_left, "field 'mImgLeft'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is reset here, so the two methods must list the same fields.
    target.mViewpager = null;
    target.mTabCountryTitle = null;
    target.mLlayoutMain = null;
    target.mImgRight = null;
    target.mImgLeft = null;
  }
}
