/*
 * Wires RegisterActivity's layout to the activity. It looks up six views by id, stores four of
 * them in the activity's fields, and attaches a text watcher or click listener object to each
 * view; every listener is built from this binder and the target. bind must run once the layout is
 * set and before the fields are read. unbind only clears the four fields, so the listeners stay
 * attached to the views.
 */
package com.telribex.gamers.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three fields share afterTextChanged, which reads all of them again.
    view = finder.findRequiredView(source, R.id.edt_account, "field 'mEdtAccount' and method 'afterTextChanged'");
    target.mEdtAccount = finder.castView(view, R.id.edt_account, "field 'mEdtAccount'");
    ((TextView) view).addTextChangedListener(new RegisterAccountWatcher(this, target));
    view = finder.findRequiredView(source, R.id.edt_password, "field 'mEdtPassword' and method 'afterTextChanged'");
    target.mEdtPassword = finder.castView(view, R.id.edt_password, "field 'mEdtPassword'");
    ((TextView) view).addTextChangedListener(new RegisterPasswordWatcher(this, target));
    view = finder.findRequiredView(source, R.id.edt_password_again, "field 'mEdtPasswordAgain' and method 'afterTextChanged'");
    target.mEdtPasswordAgain = finder.castView(view, R.id.edt_password_again, "field 'mEdtPasswordAgain'");
    ((TextView) view).addTextChangedListener(new RegisterPasswordAgainWatcher(this, target));
    // The back area is looked up only for its click listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new RegisterBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_protocol, "method 'onClick'");
    view.setOnClickListener(new RegisterProtocolClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mEdtAccount = null;
    target.mEdtPassword = null;
    target.mEdtPasswordAgain = null;
    target.mBtnRegister = null;
  }
}
