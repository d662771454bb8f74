/*
 * Error listener for ShareActivity's initialisation. A failure shows an init_error toast on the
 * application context, while onError, with its code and message, takes no action.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;

import es.dmoral.toasty.Toasty;

class ShareInitListener implements InitErrorListener {
  final ShareActivity activity;

  ShareInitListener(ShareActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onError(int i, String s) {

  }

  @Override
  public void onFailure() {
      Toasty.error(activity.getApplicationContext(), String.format(activity.getString(R.string.init_error), ""), Toast.LENGTH_SHORT, true).show();
  }
}
