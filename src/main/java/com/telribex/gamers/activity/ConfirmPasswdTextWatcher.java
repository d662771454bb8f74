/*
 * Forwards each edit of its field to the activity's afterTextChanged, the same method the
 * old-password and new-password watchers call, so one check runs whichever field changes.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ConfirmPasswdTextWatcher implements TextWatcher {
  final ModifyPasswdActivity$$ViewBinder binder;

  final ModifyPasswdActivity activity;

  ConfirmPasswdTextWatcher(ModifyPasswdActivity$$ViewBinder binder, ModifyPasswdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Only the after-edit hook acts; the other two hooks are empty.
   */
  @Override
  public void afterTextChanged(Editable s) {
    this.activity.afterTextChanged();
  }
}
