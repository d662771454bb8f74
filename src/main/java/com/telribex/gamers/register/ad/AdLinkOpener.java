/*
 * Follows a tracker or game register link through its redirects and routes the final url: market
 * links open in the Play Store, urls containing both pre-register/ and android/ go back to the
 * caller's UrlCallback, and anything else opens through AppInfoUtils. openAdLink resolves on the
 * calling thread, while openGameLink does the network work in an AsyncTask and routes on the main
 * thread in onPostExecute. For game links, a GameStatusEvent with status 1 is posted on the
 * EventBus on every path except the callback handoff.
 */
package com.telribex.gamers.register.ad;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.interfaces.UrlCallback;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.event.GameStatusEvent;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.GamerLog;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Executors;

public class AdLinkOpener {
    private static final String NOT_FOUND_URL = "https://www.partner.example/404.html";
    private static final String SERVER_ERROR_URL = "https://www.partner.example/500.html";

    // An empty url counts as an error url as well
    private static boolean isErrorUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The query string is cut off before comparing, so the 404 url with ?x=1 appended
            // still matches; an index of 0, where the url starts with '?', leaves the url as is.
            int index = url.indexOf("?");
            if (index > 0) {
                url = url.substring(0, index);
            }
            if (url.trim().equals(NOT_FOUND_URL)
                    || url.trim().equals(SERVER_ERROR_URL)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static void openAdLink(Context context, String trackerUrl, UrlCallback callback) {
        try {
            Log.d("AdContext", "Start Tracker Link : " + trackerUrl);
            // Blocks the calling thread until every redirect hop has been fetched; any failure
            // lands in the catch below and is only printed.
            String openUrl = RedirectResolver.resolveRedirects(trackerUrl);
            Log.d("AdContext", "Open App Url: " + openUrl);
            // An error or empty final url ends here silently, with no callback and no message.
            if (isErrorUrl(openUrl)) {
                return;
            }
            if (openUrl.startsWith("market://")) {
                openMarket(context, openUrl);
            } else {
                // Both substrings must appear; such urls go to the caller instead of being opened.
                if (openUrl.contains("pre-register/") && openUrl.contains("android/")) {
                    if (callback != null) {
                        callback.onUrlResolved(openUrl);
                    }
                } else {
                    AppInfoUtils.openUrl(context, openUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openGameLink(final Context context, Game game, UrlCallback callback) {
        // A new cached thread pool is made per call; context, game and callback travel as untyped
        // params and are cast back in doInBackground in that order.
        new ResolveLinkTask().executeOnExecutor(Executors.newCachedThreadPool(), context, game, callback);
    }

    private static class ResolveLinkTask extends AsyncTask<Object, Object, String> {
        Context context;
        Game game;
        UrlCallback callback;

        @Override
        protected String doInBackground(Object... params) {
            // Any exception yields an empty string, which isErrorUrl in onPostExecute rejects.
            String newUrl = "";
            try {
                context = (Context) params[0];
                game = (Game) params[1];
                GamerLog.debug("start link",game.getRegisterUrl());
                callback = (UrlCallback) params[2];
                newUrl = RedirectResolver.resolveRedirects(game.getRegisterUrl());
            } catch (Exception e) {
                e.printStackTrace();
                newUrl = "";
            }
            return newUrl;
        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);
            GamerLog.debug("end link",url);
            try {
                // The fields are set only inside the try in doInBackground, so a failure before
                // the first cast leaves context null.
                if (context == null) {
                    EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
                    return;
                }
                if (AdLinkOpener.isErrorUrl(url)) {
                    EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
                    // The failure toast is shown only on this path; the other paths give no
                    // message.
                    Toasty.error(context, context.getString(R.string.reserve_fail), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                if (url.startsWith("market://")) {
                    EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
                    openMarket(context, url);
                } else {
                    if (url.contains("pre-register/") && url.contains("android/")) {
                        if (callback != null) {
                            callback.onUrlResolved(url);
                        }
                    } else {
                        EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
                        AppInfoUtils.openUrl(context, url);
                    }
                }
            } catch (Exception e) {
                EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
            }
        }
    }

    /**
     * For a market url the separate trackerUrl is opened in the store, not url itself.
     */
    private static void openLink(Context context, String url, String trackerUrl) {
        if (url.startsWith("market://")) {
            AppInfoUtils.openMarketUrl(context, trackerUrl);
        } else {
            AppInfoUtils.openUrl(context, url);
        }
    }

    private static void openMarket(Context context, String url) {
        AdvertisingHelper.getInstance().openInPlayStore(context, url);
    }
}
