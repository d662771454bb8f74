/*
 * Wires GameDetailActivity's layout into its fields. bind looks up each of 24 views by resource id
 * from the source, casts it to the field's type and assigns it, and unbind sets the same 24 fields
 * back to null. Six views also get a click listener built from this binder and the target: fab,
 * rlayout_favorite and rlayout_share share one listener class, while txt_op, txt_download and
 * rlayout_back each get their own. The quoted descriptions name the field and method a lookup
 * serves, and ButterKnife puts them in the error it raises for a missing or mistyped view.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

/**
 * The type bound T lets bind and unbind write the package-private fields of GameDetailActivity, or
 * a subclass of it, directly.
 */
public class GameDetailActivity$$ViewBinder<T extends GameDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes binding fail at the first
   * missing one rather than leave a null field; fields assigned before that point stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a looked-up view only when it needs both a field assignment and a click listener, so
    // one lookup serves both.
    View view;
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    // The listener is registered after the field is set, on the same view instance the field now
    // holds.
    view.setOnClickListener(new GameDetailClickListener(this, target));
    target.mMainContent = finder.castView(finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'"), R.id.main_content, "field 'mMainContent'");
    target.mSlidingTabLayout = finder.castView(finder.findRequiredView(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'"), R.id.slidingTabLayout, "field 'mSlidingTabLayout'");
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, R.id.img_game_icon, "field 'mImgGameIcon'"), R.id.img_game_icon, "field 'mImgGameIcon'");
    target.mTxtGameName = finder.castView(finder.findRequiredView(source, R.id.txt_game_name, "field 'mTxtGameName'"), R.id.txt_game_name, "field 'mTxtGameName'");
    target.mTxtProvider = finder.castView(finder.findRequiredView(source, R.id.txt_provider, "field 'mTxtProvider'"), R.id.txt_provider, "field 'mTxtProvider'");
    target.mTxtOnlineDate = finder.castView(finder.findRequiredView(source, R.id.txt_online_date, "field 'mTxtOnlineDate'"), R.id.txt_online_date, "field 'mTxtOnlineDate'");
    target.mTxtCategoryName = finder.castView(finder.findRequiredView(source, R.id.txt_category_name, "field 'mTxtCategoryName'"), R.id.txt_category_name, "field 'mTxtCategoryName'");
    target.mSrbGameStart = finder.castView(finder.findRequiredView(source, R.id.srb_game_start, "field 'mSrbGameStart'"), R.id.srb_game_start, "field 'mSrbGameStart'");
    // txt_op, txt_download and rlayout_back each get their own listener class, unlike the three
    // views that share GameDetailClickListener.
    view = finder.findRequiredView(source, R.id.txt_op, "field 'mTxtOp' and method 'onClick'");
    target.mTxtOp = finder.castView(view, R.id.txt_op, "field 'mTxtOp'");
    view.setOnClickListener(new GameDetailOpClickListener(this, target));
    target.mLlayoutTitleInfo = finder.castView(finder.findRequiredView(source, R.id.llayout_title_info, "field 'mLlayoutTitleInfo'"), R.id.llayout_title_info, "field 'mLlayoutTitleInfo'");
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    target.mImgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'"), R.id.img_back, "field 'mImgBack'");
    target.mImgFavorite = finder.castView(finder.findRequiredView(source, R.id.img_favorite, "field 'mImgFavorite'"), R.id.img_favorite, "field 'mImgFavorite'");
    target.mImgShare = finder.castView(finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'"), R.id.img_share, "field 'mImgShare'");
    target.mTxtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'"), R.id.txt_title, "field 'mTxtTitle'");
    target.mAppbarlayout = finder.castView(finder.findRequiredView(source, R.id.appbarlayout, "field 'mAppbarlayout'"), R.id.appbarlayout, "field 'mAppbarlayout'");
    target.mImgTitleIcon = finder.castView(finder.findRequiredView(source, R.id.img_title_icon, "field 'mImgTitleIcon'"), R.id.img_title_icon, "field 'mImgTitleIcon'");
    view = finder.findRequiredView(source, R.id.txt_download, "field 'mTxtDownload' and method 'onClick'");
    target.mTxtDownload = finder.castView(view, R.id.txt_download, "field 'mTxtDownload'");
    view.setOnClickListener(new GameDetailDownloadClickListener(this, target));
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rlayout_back, "field 'mRlayoutBack' and method 'onClick'");
    target.mRlayoutBack = finder.castView(view, R.id.rlayout_back, "field 'mRlayoutBack'");
    view.setOnClickListener(new GameDetailBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_favorite, "field 'mRlayoutFavorite' and method 'onClick'");
    target.mRlayoutFavorite = finder.castView(view, R.id.rlayout_favorite, "field 'mRlayoutFavorite'");
    // Same listener class as mFab, with a new instance for each view.
    view.setOnClickListener(new GameDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_share, "field 'mRlayoutShare' and method 'onClick'");
    target.mRlayoutShare = finder.castView(view, R.id.rlayout_share, "field 'mRlayoutShare'");
    view.setOnClickListener(new GameDetailClickListener(this, target));
    target.mVideoplayer = finder.castView(finder.findRequiredView(source, R.id.videoplayer, "field 'mVideoplayer'"), R.id.videoplayer, "field 'mVideoplayer'");
  }

  /**
   * Clears all 24 fields set in bind so the target no longer holds the views; the click listeners
   * set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mFab = null;
    target.mMainContent = null;
    target.mSlidingTabLayout = null;
    target.mImgGameIcon = null;
    target.mTxtGameName = null;
    target.mTxtProvider = null;
    target.mTxtOnlineDate = null;
    target.mTxtCategoryName = null;
    target.mSrbGameStart = null;
    target.mTxtOp = null;
    target.mLlayoutTitleInfo = null;
    target.mViewpager = null;
    target.mImgBack = null;
    target.mImgFavorite = null;
    target.mImgShare = null;
    target.mTxtTitle = null;
    target.mAppbarlayout = null;
    target.mImgTitleIcon = null;
    target.mTxtDownload = null;
    target.mToolbar = null;
    target.mRlayoutBack = null;
    target.mRlayoutFavorite = null;
    target.mRlayoutShare = null;
    target.mVideoplayer = null;
  }
}
