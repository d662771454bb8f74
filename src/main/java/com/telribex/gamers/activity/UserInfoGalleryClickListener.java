package com.telribex.gamers.activity;

import android.view.View;

/**
 * Dialog option that picks a picture from the gallery, the other choice in the same dialog.
 */
class UserInfoGalleryClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  final android.support.v7.app.AlertDialog dialog;

  UserInfoGalleryClickListener(UserInfoActivity activity, android.support.v7.app.AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      // Compression is set before every pick, since the camera option shares the same TakePhoto.
      activity.configureTakePhoto(activity.getTakePhoto());
      activity.getTakePhoto().onPickFromGalleryWithCrop(activity.createImageUri(), activity.buildCropOptions());
    } catch (Exception ignored) {
    }
    // The dialog closes even when the pick failed to start, because the exception is swallowed.
    dialog.dismiss();
  }
}
