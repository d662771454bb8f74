/*
 * Configures the photo helper and starts a capture-and-crop into a fresh image URI. The dialog is
 * dismissed whether or not that start threw.
 */
package com.telribex.gamers.activity;

import android.view.View;

/**
 * Dialog option that takes a picture with the camera with the crop options.
 */
class UserInfoCameraClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  final android.support.v7.app.AlertDialog dialog;

  UserInfoCameraClickListener(UserInfoActivity activity, android.support.v7.app.AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      activity.configureTakePhoto(activity.getTakePhoto());
      // Any exception from setting up the capture is caught and dropped, so the dialog still
      // closes.
      activity.getTakePhoto().onPickFromCaptureWithCrop(activity.createImageUri(), activity.buildCropOptions());
    } catch (Exception ignored) {
    }
    dialog.dismiss();
  }
}
