/*
 * Error listener for ShareNewsActivity's initialisation. onFailure shows an init_error toast on
 * the application context, while onError, given a code and a name, takes no action and shows
 * nothing.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;

import es.dmoral.toasty.Toasty;

class ShareNewsInitListener implements InitErrorListener {
  final ShareNewsActivity activity;

  ShareNewsInitListener(ShareNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String name) {
  }

  @Override
  public void onFailure() {
    Toasty.error(activity.getApplicationContext(),
        String.format(activity.getString(R.string.init_error), ""), Toast.LENGTH_SHORT,
        true).show();
  }
}
