/*
 * Finds where a link finally leads by asking the server one hop at a time for its Location header,
 * without letting HttpURLConnection follow redirects itself. resolveRedirects loops until a hop
 * returns its own input, a market link appears or the hop limit is hit; each hop runs through
 * requestRedirect on a fresh single-thread executor while the caller waits. getQueryParam is a
 * separate string helper for reading one query value.
 */
package com.telribex.gamers.register.ad;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RedirectResolver {

    public static String resolveRedirects(String url) throws IOException, ExecutionException, InterruptedException {
        String originUrl = url;
        // Null or empty input is returned unchanged without any request.
        if (originUrl == null || originUrl.equals("")) {
            return originUrl;
        }
        String newUrl = requestRedirect(url);

        Log.d("RedirectUtils", "NewUrl=" + newUrl);

        int hops = 0;
        // A url that maps to itself means there was no Location header, which ends the loop; for a
        // redirecting to b and b to nothing, two requests are made and b is returned.
        while (!originUrl.equals(newUrl)) {
            // A link that still redirects after 20 hops (a circle) fails, as HttpURLConnection's own limit has it.
            if (++hops > 20) {
                throw new ProtocolException("Server redirected too many times (20)");
            }
            originUrl = newUrl;
            newUrl = requestRedirect(originUrl);
            Log.d("RedirectUtils", "NewUrl=" + newUrl);
            if (newUrl == null || newUrl.equals("")) {
                break;
            }
            if (newUrl.startsWith("market://")) {
                break;
            }

        }
        return newUrl;
    }

    private static String requestRedirect(String url) throws ExecutionException, InterruptedException {
        RedirectCallable callable = new RedirectCallable(url);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> future = executor.submit(callable);
        // shutdown lets the submitted task finish and frees the thread once it ends; get then
        // blocks until the hop completes and rethrows its failure wrapped in ExecutionException.
        executor.shutdown();
        return future.get();
    }

    /**
     * Returns the target of the Location header, or the given url when there is none.
     */
    static String getRedirectLocation(String urlStr) throws IOException {
        String result;
        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        // Redirects are not followed, so the 3xx response's own Location header can be read.
        conn.setInstanceFollowRedirects(false);
        conn.setConnectTimeout(1000);
        // getHeaderField sends the request and returns null when the header is absent.
        result = conn.getHeaderField("Location");
        conn.disconnect();

        if (result == null || result.equals("")) {
            return urlStr;
        }

        if (result.startsWith("market://")) {
            return result;
        }

        if (result.startsWith("/")) {
            URL url = new URL(urlStr);
            String protocol = url.getProtocol();
            int port = url.getPort();

            String prefix = protocol + "://" + url.getHost();
            if (port > 0 && port != 80) {
                prefix += ":" + port;
            }
            return prefix + result;
        }
        return result;
    }


    /**
     * For a?x=1&y=2 and y, the pairs are x=1 and y=2, and y=2 without y= gives 2; with no '?'
     * indexOf gives -1, so the whole url is treated as the query, and no match returns an empty
     * string.
     */
    public static String getQueryParam(String url, String paramName) {
        String value = "";
        int index = url.indexOf("?");
        String queryStr = url.substring(index + 1);
        String[] array = queryStr.split("&");
        for (String s : array) {
            if (s.contains(paramName)) {
                value = s.replace(paramName + "=", "");
                break;
            }
        }
        return value;
    }

}
