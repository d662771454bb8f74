package com.telribex.gamers.activity;

import android.view.View;

/**
 * Dialog option that calls method c on the photo helper with the crop options.
 */
class UserInfoDialogClickListener1 implements View.OnClickListener {
  final UserInfoActivity activity;

  final android.support.v7.app.n dialog;

  UserInfoDialogClickListener1(UserInfoActivity activity, android.support.v7.app.n dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      activity.configureTakePhoto(activity.getTakePhoto());
      activity.getTakePhoto().c(activity.createImageUri(), activity.buildCropOptions());
    } catch (Exception ignored) {
    }
    dialog.dismiss();
  }
}
