package com.telribex.gamers.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telribex.gamers.config.AppConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network state for the cache interceptors and the reachability checks that the share and
 * sign-in screens run before they hand over to a social platform.
 */
public class HttpClient {

    /**
     * Used for both connect and read, so one check can block for about 6 seconds.
     */
    private static final int TIMEOUT_MILLIS = 3000;

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 0 when reachable, 1 when not; the handlers treat anything but 0 as a network timeout. The
     * app reaches the outside only through its configured server, so it is the server
     * (AppConfig.SERVER) that is asked, never the site named by url: any HTTP answer from it counts
     * as reachable.
     */
    public static int getStatusCode(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppConfig.SERVER).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // A redirect is itself an HTTP answer and counts as reachable, with no second request.
            connection.setInstanceFollowRedirects(false);
            // Blocks on the network; only whether an answer arrives matters, and the code is
            // discarded. On the main thread Android throws NetworkOnMainThreadException, which is
            // not caught here.
            connection.getResponseCode();
            return 0;
        } catch (IOException e) {
            GamerLog.error("HttpClient", "not reachable: " + e);
            return 1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
