/*
 * Binds and releases the six view fields of a CommonGameAdapter row holder. bind looks up each
 * view by id in the source and casts it to the field's declared type. If an id is missing from the
 * layout, findRequiredView fails with an error naming the quoted field. unbind sets every field
 * back to null so the holder no longer keeps the row's views.
 */
package com.telribex.gamers.adapter;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class CommonGameAdapter$ViewHolder$$ViewBinder<T extends CommonGameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, R.id.img_game_icon, "field 'mImgGameIcon'"), R.id.img_game_icon, "field 'mImgGameIcon'");
    target.mTxtGameName = finder.castView(finder.findRequiredView(source, R.id.txt_game_name, "field 'mTxtGameName'"), R.id.txt_game_name, "field 'mTxtGameName'");
    target.mTxtCountry = finder.castView(finder.findRequiredView(source, R.id.txt_country, "field 'mTxtCountry'"), R.id.txt_country, "field 'mTxtCountry'");
    target.mSrbGameStart = finder.castView(finder.findRequiredView(source, R.id.srb_game_start, "field 'mSrbGameStart'"), R.id.srb_game_start, "field 'mSrbGameStart'");
    target.mTxtCategoryName = finder.castView(finder.findRequiredView(source, R.id.txt_category_name, "field 'mTxtCategoryName'"), R.id.txt_category_name, "field 'mTxtCategoryName'");
    target.mTxtOp = finder.castView(finder.findRequiredView(source, R.id.txt_op, "field 'mTxtOp'"), R.id.txt_op, "field 'mTxtOp'");
  }

  /**
   * After this runs, the holder's view fields are null, so no bind code may touch them until bind
   * is called again.
   */
  @Override
  public void unbind(T target) {
    target.mImgGameIcon = null;
    target.mTxtGameName = null;
    target.mTxtCountry = null;
    target.mSrbGameStart = null;
    target.mTxtCategoryName = null;
    target.mTxtOp = null;
  }
}
