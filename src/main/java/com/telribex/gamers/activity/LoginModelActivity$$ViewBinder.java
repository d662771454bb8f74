/*
 * Binds the login layout to LoginModelActivity. The account box, password box and login button
 * become fields, the two text boxes get watchers, and eight views get click listeners, each built
 * with this binder and the target. unbind clears the three fields, the only views kept on the
 * activity.
 */
package com.telribex.gamers.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class LoginModelActivity$$ViewBinder<T extends LoginModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both fields report to the same afterTextChanged, which reads them again.
    view = finder.findRequiredView(source, R.id.edt_account, "field 'mEdtAccount' and method 'afterTextChanged'");
    // The same found view serves as the field and as the watcher's source, so each id is looked up
    // once.
    target.mEdtAccount = finder.castView(view, R.id.edt_account, "field 'mEdtAccount'");
    ((TextView) view).addTextChangedListener(new LoginAccountWatcher(this, target));
    view = finder.findRequiredView(source, R.id.edt_password, "field 'mEdtPassword' and method 'afterTextChanged'");
    target.mEdtPassword = finder.castView(view, R.id.edt_password, "field 'mEdtPassword'");
    ((TextView) view).addTextChangedListener(new LoginPasswordWatcher(this, target));
    // mBtnLogin is kept as a field because afterTextChanged toggles its enabled state and
    // background.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
    // Views with only a click handler are not stored, and the local view variable is reused for
    // each of them.
    view = finder.findRequiredView(source, R.id.txt_register, "method 'onClick'");
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_forget_pwd, "method 'onClick'");
    view.setOnClickListener(new LoginForgotClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_protocol, "method 'onClick'");
    view.setOnClickListener(new LoginProtocolClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_google_login, "method 'onClick'");
    view.setOnClickListener(new LoginOtherClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_wechat_login, "method 'onClick'");
    // WeChat has its own listener, unlike the three other platforms.
    view.setOnClickListener(new LoginWechatClickListener(this, target));
    // Facebook and Twitter, which LoginHandler serves, take the other-login listener as Google does.
    view = finder.findRequiredView(source, R.id.img_facebook_login, "method 'onClick'");
    view.setOnClickListener(new LoginOtherClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_twitter_login, "method 'onClick'");
    view.setOnClickListener(new LoginOtherClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The click-only views were never fields, so only these three are cleared.
    target.mEdtAccount = null;
    target.mEdtPassword = null;
    target.mBtnLogin = null;
  }
}
