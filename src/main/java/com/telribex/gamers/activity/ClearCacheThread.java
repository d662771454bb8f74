/*
 * Clears cached data off the main thread and reports the outcome to the activity's handler. It
 * clears the image loader's disk and memory caches, then the cache repository, then every
 * preference whose key starts with RANK_CACHE_. Message code 0 means every step finished. Code 1
 * means one step threw, and the steps before it stay done.
 */
package com.telribex.gamers.activity;

import android.os.Message;

import com.telribex.gamers.dao.repositorys.CacheDataRepository;
import com.telribex.gamers.util.PreferenceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Iterator;
import java.util.Map;

class ClearCacheThread extends Thread {

    final PersonalCenterActivity activity;

    ClearCacheThread(PersonalCenterActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {

        Message message = new Message();
        try {
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
            CacheDataRepository.getInstance().deleteAllCacheData();

            //清除获取的榜单的数据
            Map settingsInfo = PreferenceHelper.getAll(activity);
            for (Iterator it = settingsInfo.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry)it.next();
                String key = (String)entry.getKey();
                if (key.startsWith("RANK_CACHE_")) {
                    PreferenceHelper.remove(activity, key);
                }
            }
            // Set only after every clearing step has returned. Codes 0 and 1 are the two that
            // PersonalCenterHandler acts on.
            message.what = 0;
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 1;
        }

        // Sent outside the try, so exactly one message goes out on either path.
        activity.handler.sendMessage(message);
    }
}
