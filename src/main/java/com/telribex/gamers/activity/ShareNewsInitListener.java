package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.account.InitErrorListener;

import es.dmoral.toasty.Toasty;

/**
 * Reports an initialization error on the news share screen; completion needs no action here.
 */
class ShareNewsInitListener implements InitErrorListener {
  final ShareNewsActivity activity;

  ShareNewsInitListener(ShareNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(int code, String name) {
  }

  @Override
  public void onInitError() {
    // An empty format argument leaves the placeholder in init_error blank.
    Toasty.d(activity.getApplicationContext(),
        String.format(activity.getString(R.string.init_error), ""), Toast.LENGTH_SHORT,
        true).show();
  }
}
