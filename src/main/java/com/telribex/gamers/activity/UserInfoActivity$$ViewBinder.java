/*
 * Fills the avatar and nickname fields of a UserInfoActivity from its layout and gives each of its
 * four rows a click listener that holds this binder and the activity. Unbind clears only the two
 * fields.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's type, so the layout's view must be a
    // CircleImageView or the bind throws.
    target.mCimgUserHeader = finder.castView(finder.findRequiredView(source, R.id.cimg_user_header, "field 'mCimgUserHeader'"), R.id.cimg_user_header, "field 'mCimgUserHeader'");
    target.mTxtNickName = finder.castView(finder.findRequiredView(source, R.id.txt_nick_name, "field 'mTxtNickName'"), R.id.txt_nick_name, "field 'mTxtNickName'");
    // Each row gets its own listener object; all of them reach onClick.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new UserInfoBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_header, "method 'onClick'");
    view.setOnClickListener(new UserInfoHeaderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_nick_name, "method 'onClick'");
    view.setOnClickListener(new UserInfoNickNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_modify_passwd, "method 'onClick'");
    view.setOnClickListener(new UserInfoModifyPasswdClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views go away with the activity. The click listeners stay set on
    // the views.
    target.mCimgUserHeader = null;
    target.mTxtNickName = null;
  }
}
