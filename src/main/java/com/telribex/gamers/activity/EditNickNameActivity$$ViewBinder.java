/*
 * ButterKnife binder for EditNickNameActivity: bind stores the nickname editor and the Save button
 * in the activity's fields and puts a separate click listener on Back, Save and the clear icon.
 * Unbind nulls the two fields.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class EditNickNameActivity$$ViewBinder<T extends EditNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text watcher is added by the activity itself, after the old name is known.
    target.mEdtNickName = finder.castView(finder.findRequiredView(source, R.id.edt_nick_name, "field 'mEdtNickName'"), R.id.edt_nick_name, "field 'mEdtNickName'");
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new EditNickNameBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'onClick'");
    target.mTxtSave = finder.castView(view, R.id.txt_save, "field 'mTxtSave'");
    view.setOnClickListener(new EditNickNameSaveClickListener(this, target));
    // The clear icon has no field; only its listener refers to the activity.
    view = finder.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    view.setOnClickListener(new EditNickNameClearClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on their views; only the fields are cleared.
    target.mEdtNickName = null;
    target.mTxtSave = null;
  }
}
