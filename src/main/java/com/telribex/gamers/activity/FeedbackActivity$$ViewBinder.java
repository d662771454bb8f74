/*
 * Wires the feedback screen's views into FeedbackActivity. Both text boxes are looked up and cast
 * into the target's fields, and the back and submit views get click listeners built with this
 * binder and the target. unbind clears only the two fields.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEdtContent = finder.castView(finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'"), R.id.edt_content, "field 'mEdtContent'");
    target.mEdtEmail = finder.castView(finder.findRequiredView(source, R.id.edt_email, "field 'mEdtEmail'"), R.id.edt_email, "field 'mEdtEmail'");
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new FeedbackBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    view.setOnClickListener(new FeedbackSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mEdtContent = null;
    target.mEdtEmail = null;
  }
}
