package com.telribex.gamers.activity;

import android.view.View;

/**
 * Dialog option that calls method b on the photo helper, the other choice in the same dialog.
 */
class UserInfoDialogClickListener2 implements View.OnClickListener {
  final UserInfoActivity activity;

  final android.support.v7.app.n dialog;

  UserInfoDialogClickListener2(UserInfoActivity activity, android.support.v7.app.n dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      activity.configureTakePhoto(activity.getTakePhoto());
      activity.getTakePhoto().b(activity.createImageUri(), activity.buildCropOptions());
    } catch (Exception ignored) {
    }
    dialog.dismiss();
  }
}
