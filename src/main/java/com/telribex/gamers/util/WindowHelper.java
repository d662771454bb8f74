package com.telribex.gamers.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowHelper {

    /**
     * Hides the status bar for this activity's window; call before setContentView.
     */
    public static void setFullScreen(Activity activity) {
        // Flag and mask are the same value, so only the fullscreen bit changes.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
