/*
 * Looks up the ten views of the pre-register detail layout and casts each into the matching field
 * of GameReserveDetailActivity. It fails with the quoted description if a view is missing or has
 * the wrong type. unbind sets the same ten fields back to null, so the activity no longer holds
 * its views.
 */
package com.telribex.gamers.activity;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class GameReserveDetailActivity$$ViewBinder<T extends GameReserveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields only; the activity sets its own click listener on back, favorite and the fab.
    target.mRlayoutBack = finder.castView(finder.findRequiredView(source, R.id.rlayout_back, "field 'mRlayoutBack'"), R.id.rlayout_back, "field 'mRlayoutBack'");
    target.mTxtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'"), R.id.txt_title, "field 'mTxtTitle'");
    target.mImgFavorite = finder.castView(finder.findRequiredView(source, R.id.img_favorite, "field 'mImgFavorite'"), R.id.img_favorite, "field 'mImgFavorite'");
    target.mMainContent = finder.castView(finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'"), R.id.main_content, "field 'mMainContent'");
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, R.id.img_game_icon, "field 'mImgGameIcon'"), R.id.img_game_icon, "field 'mImgGameIcon'");
    target.mTxtGameName = finder.castView(finder.findRequiredView(source, R.id.txt_game_name, "field 'mTxtGameName'"), R.id.txt_game_name, "field 'mTxtGameName'");
    target.mTxtProvider = finder.castView(finder.findRequiredView(source, R.id.txt_provider, "field 'mTxtProvider'"), R.id.txt_provider, "field 'mTxtProvider'");
    target.mSlidingTabLayout = finder.castView(finder.findRequiredView(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'"), R.id.slidingTabLayout, "field 'mSlidingTabLayout'");
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    // mFab is bound like the rest, and the activity's setupScreen relies on it being non-null when
    // it sets the click listener.
    target.mFab = finder.castView(finder.findRequiredView(source, R.id.fab, "field 'mFab'"), R.id.fab, "field 'mFab'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to one method needs the same line
    // in the other.
    target.mRlayoutBack = null;
    target.mTxtTitle = null;
    target.mImgFavorite = null;
    target.mMainContent = null;
    target.mImgGameIcon = null;
    target.mTxtGameName = null;
    target.mTxtProvider = null;
    target.mSlidingTabLayout = null;
    target.mViewpager = null;
    target.mFab = null;
  }
}
