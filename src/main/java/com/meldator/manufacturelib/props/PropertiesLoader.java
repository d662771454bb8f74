package com.meldator.manufacturelib.props;

import android.content.Context;

import com.meldator.manufacturelib.common.config.AppInfo;
import com.meldator.manufacturelib.common.task.ApiTask;
import com.meldator.manufacturelib.common.task.model.ApiRequest;
import com.meldator.manufacturelib.props.callback.PropertiesCallback;
import com.meldator.manufacturelib.props.entity.KSPropertiesEntity;
import com.telribex.gamers.config.AppConfig;

/**
 * Loads the server-side properties of an app and channel from the configured server
 * (AppConfig.SERVER + "props", a POST of the KS envelope).
 */
public class PropertiesLoader {

    /**
     * Runs in the background; the callback gets status 0 and the properties, or the failure code.
     */
    public static void load(Context context, String appName, String channel, PropertiesCallback callback) {
        // appName and channel go both into this request body and, through AppInfo, into the
        // envelope's app part.
        KSPropertiesEntity request = new KSPropertiesEntity();
        request.setAppName(appName);
        request.setChannel(channel);
        // Method and URL travel in one string as "POST:" plus the URL. The concatenation is plain,
        // so AppConfig.SERVER must supply the separator before "props".
        PropertiesTask task = new PropertiesTask(new AppInfo(context, appName, channel),
                "POST:" + AppConfig.SERVER + "props");
        // Set before execution starts, so a listener is in place before any result can arrive.
        task.setListener(new PropertiesResponseListener(callback));
        // BaseTask reads its parameters as an ApiRequest[], so the array itself is passed.
        task.executeOnExecutor(ApiTask.getExecutor(), new ApiRequest[]{new ApiRequest(request)});
    }
}
