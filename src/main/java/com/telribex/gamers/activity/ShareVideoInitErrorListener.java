/*
 * Reacts to an initialization failure during sharing. A general failure shows the init_error
 * toast, while coded errors passed to onError are ignored.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.login.InitErrorListener;
import es.dmoral.toasty.Toasty;

class ShareVideoInitErrorListener implements InitErrorListener {
  final ShareVideoActivity activity;

  ShareVideoInitErrorListener(ShareVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String message) {

  }

  @Override
  public void onFailure() {
    String hint = activity.getString(R.string.init_error);
    // Formatting with an empty string makes any placeholder in init_error render blank.
    Toasty.error(activity.getApplicationContext(), String.format(hint, ""), Toast.LENGTH_SHORT, true).show();
  }
}
