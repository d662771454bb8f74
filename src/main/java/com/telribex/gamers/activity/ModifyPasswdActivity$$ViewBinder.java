/*
 * Binds the three password fields and the submit button of a ModifyPasswdActivity. It puts a text
 * watcher on each field and a click listener on back and on submit; unbind clears the four fields.
 */
package com.telribex.gamers.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ModifyPasswdActivity$$ViewBinder<T extends ModifyPasswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three fields share afterTextChanged, which reads all of them again.
    view = finder.findRequiredView(source, R.id.edt_old_passwd, "field 'mEdtOldPasswd' and method 'afterTextChanged'");
    // The same view is stored in the field and then cast to TextView, so the watcher is added to
    // it.
    target.mEdtOldPasswd = finder.castView(view, R.id.edt_old_passwd, "field 'mEdtOldPasswd'");
    ((TextView) view).addTextChangedListener(new OldPasswdTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.edt_new_passwd, "field 'mEdtNewPasswd' and method 'afterTextChanged'");
    target.mEdtNewPasswd = finder.castView(view, R.id.edt_new_passwd, "field 'mEdtNewPasswd'");
    ((TextView) view).addTextChangedListener(new NewPasswdTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.edt_confirm_passwd, "field 'mEdtConfirmPasswd' and method 'afterTextChanged'");
    target.mEdtConfirmPasswd = finder.castView(view, R.id.edt_confirm_passwd, "field 'mEdtConfirmPasswd'");
    ((TextView) view).addTextChangedListener(new ConfirmPasswdTextWatcher(this, target));
    // The back row gets a listener but no field, since nothing reads it later.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new ModifyPasswdBackClickListener(this, target));
    // Submit is kept as a field because afterTextChanged switches its enabled state and
    // background.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new ModifyPasswdSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the watchers and click listeners set in bind stay on the views.
    target.mEdtOldPasswd = null;
    target.mEdtNewPasswd = null;
    target.mEdtConfirmPasswd = null;
    target.mBtnSubmit = null;
  }
}
