/*
 * ButterKnife binder for EditCommentActivity: bind looks up each view by id in the source, stores
 * the Done button, rating bar and comment editor in the activity's fields, and sets click
 * listeners on Back and Done. Unbind nulls those three fields. Because findRequiredView fails on
 * an id missing from the layout, the layout must keep all four ids.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class EditCommentActivity$$ViewBinder<T extends EditCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back and Done each get their own listener, both reaching onClick.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new EditCommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_done, "field 'mTxtDone' and method 'onClick'");
    target.mTxtDone = finder.castView(view, R.id.txt_done, "field 'mTxtDone'");
    view.setOnClickListener(new EditCommentClickListener(this, target));
    target.mRbScore = finder.castView(finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'"), R.id.rb_score, "field 'mRbScore'");
    target.mEdtComment = finder.castView(finder.findRequiredView(source, R.id.edt_comment, "field 'mEdtComment'"), R.id.edt_comment, "field 'mEdtComment'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtDone = null;
    target.mRbScore = null;
    target.mEdtComment = null;
  }
}
