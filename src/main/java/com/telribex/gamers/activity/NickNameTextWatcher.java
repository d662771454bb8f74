package com.telribex.gamers.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telribex.gamers.R;

/**
 * Keeps the nickname editor's save button in step with the text. After each edit it either
 * disables the button and applies the enable colour, or enables it in black.
 */
class NickNameTextWatcher implements TextWatcher {
  final EditNickNameActivity activity;

  NickNameTextWatcher(EditNickNameActivity activity) {
    this.activity = activity;
  }

  /**
   * Only the finished text matters, so the before and during hooks are empty.
   */
  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Saving is blocked for unchanged, empty, or over-20-character text. For example, 21
    // characters disable the button, while a changed 20-character name enables it.
    if (activity.originalNickName.equals(editable.toString()) || TextUtils
        .isEmpty(editable.toString()) || editable.toString().length() > 20) {
      activity.mTxtSave.setEnabled(false);
      activity.mTxtSave.setTextColor(ContextCompat.getColor(activity, R.color.enable));
    } else {
      activity.mTxtSave.setEnabled(true);
      activity.mTxtSave.setTextColor(ContextCompat.getColor(activity, android.R
          .color.black));
    }
  }
}
