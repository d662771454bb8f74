/*
 * Shows the result of clearing the cache on the handler's thread. Code 0 refreshes the displayed
 * cache size and shows a success toast, code 1 shows an error toast, and other codes are ignored.
 */
package com.telribex.gamers.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.util.ImageLoaderUtils;

import es.dmoral.toasty.Toasty;

class PersonalCenterHandler extends Handler {

    final PersonalCenterActivity activity;

    PersonalCenterHandler(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The size label is touched only while the activity is not finishing; the toast
                // uses the application context, so it still shows.
                if (!activity.isFinishing()) {
                    String cacheSize = ImageLoaderUtils.getCacheSizeText();
                    activity.mTxtMemorySize.setText(cacheSize);
                }
                Toasty.success(activity.getApplicationContext(), activity.getString(R.string.clear_success), Toast.LENGTH_SHORT,true)
                    .show();
                break;
            case 1:
                Toasty.error(activity.getApplicationContext(), activity.getString(R.string.clear_fail), Toast.LENGTH_SHORT,true).show();
                break;
        }
    }

}
