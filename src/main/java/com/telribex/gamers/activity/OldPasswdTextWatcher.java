/*
 * Forwards each edit of its field to the activity's afterTextChanged, the method the new-password
 * and confirm-password watchers also call, so a single check covers all three fields.
 */
package com.telribex.gamers.activity;

import android.text.Editable;
import android.text.TextWatcher;

class OldPasswdTextWatcher implements TextWatcher {
  final ModifyPasswdActivity$$ViewBinder binder;

  final ModifyPasswdActivity activity;

  OldPasswdTextWatcher(ModifyPasswdActivity$$ViewBinder binder, ModifyPasswdActivity activity) {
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
   * Only the after-edit hook acts; the before and during hooks are empty.
   */
  @Override
  public void afterTextChanged(Editable s) {
    this.activity.afterTextChanged();
  }
}
