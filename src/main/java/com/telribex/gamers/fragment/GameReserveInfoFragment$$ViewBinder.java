/*
 * Finds the six views of the reserve-info layout by id in the inflated source and assigns them to
 * the fragment. These are the gallery row, its horizontal scroller, the description title and
 * text, and the main and display layouts. findRequiredView makes a missing id fail at bind time,
 * not later when a field is used. unbind sets all six fields back to null, so the fragment holds
 * no views after its own view is gone.
 */
package com.telribex.gamers.fragment;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class GameReserveInfoFragment$$ViewBinder<T extends GameReserveInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mLlImageDisplay = finder.castView(finder.findRequiredView(source, R.id.ll_image_display,
        "field 'mLlImageDisplay'"), R.id.ll_image_display, "field 'mLlImageDisplay'");
    target.mHscImageDisplay = finder.castView(finder.findRequiredView(source, R.id.hsc_image_display,
        "field 'mHscImageDisplay'"), R.id.hsc_image_display, "field 'mHscImageDisplay'");
    target.mTxtGameDescTitle = finder.castView(finder.findRequiredView(source, R.id.txt_game_desc_title,
        "field 'mTxtGameDescTitle'"), R.id.txt_game_desc_title, "field 'mTxtGameDescTitle'");
    target.mTxtGameDesc = finder.castView(finder.findRequiredView(source, R.id.txt_game_desc,
        "field 'mTxtGameDesc'"), R.id.txt_game_desc, "field 'mTxtGameDesc'");
    target.mLlayoutMain = finder.castView(finder.findRequiredView(source, R.id.llayout_main,
        "field 'mLlayoutMain'"), R.id.llayout_main, "field 'mLlayoutMain'");
    target.mLlayoutDisplay = finder.castView(finder.findRequiredView(source, R.id.llayout_display,
        "field 'mLlayoutDisplay'"), R.id.llayout_display, "field 'mLlayoutDisplay'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView; every field set in bind is
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.mLlImageDisplay = null;
    target.mHscImageDisplay = null;
    target.mTxtGameDescTitle = null;
    target.mTxtGameDesc = null;
    target.mLlayoutMain = null;
    target.mLlayoutDisplay = null;
  }
}
