/*
 * Connects the six view fields of a ReserveGameAdapter.ViewHolder to the views of a reserve row
 * and later releases them. bind finds each required id in source, failing at the first one that is
 * missing, and casts it to the field's type; unbind resets all six fields to null.
 */
package com.telribex.gamers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ReserveGameAdapter$ViewHolder$$ViewBinder<T extends ReserveGameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as a plain View and then cast into its field, so a view of the wrong type
   * fails at the cast, with the quoted field name in the error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_gift_sign, "field 'mImgGiftSign'");
    target.mImgGiftSign = finder.castView(view, R.id.img_gift_sign, "field 'mImgGiftSign'");
    view = finder.findRequiredView(source, R.id.img_game_icon, "field 'mImgGameIcon'");
    target.mImgGameIcon = finder.castView(view, R.id.img_game_icon, "field 'mImgGameIcon'");
    view = finder.findRequiredView(source, R.id.txt_game_name, "field 'mTxtGameName'");
    target.mTxtGameName = finder.castView(view, R.id.txt_game_name, "field 'mTxtGameName'");
    view = finder.findRequiredView(source, R.id.txt_game_gift_content, "field 'mTxtGameGiftContent'");
    target.mTxtGameGiftContent = finder.castView(view, R.id.txt_game_gift_content, "field 'mTxtGameGiftContent'");
    view = finder.findRequiredView(source, R.id.txt_game_online_date, "field 'mTxtGameOnlineDate'");
    target.mTxtGameOnlineDate = finder.castView(view, R.id.txt_game_online_date, "field 'mTxtGameOnlineDate'");
    view = finder.findRequiredView(source, R.id.txt_op, "field 'mTxtOp'");
    target.mTxtOp = finder.castView(view, R.id.txt_op, "field 'mTxtOp'");
  }

  /**
   * Clears the same six fields that bind set, so the holder keeps no reference to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mImgGiftSign = null;
    target.mImgGameIcon = null;
    target.mTxtGameName = null;
    target.mTxtGameGiftContent = null;
    target.mTxtGameOnlineDate = null;
    target.mTxtOp = null;
  }
}
