/*
 * Wraps one shared HTTP client and a native library used alongside a local VPN service. The
 * asynchronous requests clear their result map and hand this instance to a callback, and readers
 * then look up results by trimmed key. The synchronous request returns the body text directly.
 * startVPN and stopVPN only touch static state on LocalVpnService, and parserJson pulls one string
 * field out of a JSON reply.
 */
package com.vm.ss.core;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VPNUtils {

    static {
        // Runs once when the class is first initialized, so the native methods below are bound
        // before any instance exists.
        System.loadLibrary("vpn");
    }

    /**
     * Used only as the connect timeout, in seconds; read and write timeouts keep the client
     * defaults.
     */
    private static final long DEFAULT_TIMEOUT = 6;

    /**
     * Package-visible so that classes in this package that are handed this instance can fill it; a
     * concurrent map lets callback threads and readers use it at the same time.
     */
    final ConcurrentHashMap<String, String> retMap = new ConcurrentHashMap<>();

    final ConcurrentHashMap<String, String> flowMap = new ConcurrentHashMap<>();

    private final OkHttpClient client;

    private LocalVpnService vpn;

    private VPNUtils() {
        client = init();
    }

    private static class InstanceHolder {
        /**
         * Built on the first getInstance call, because JVM class initialization makes this holder
         * lazy and thread-safe.
         */
        private static final VPNUtils instance = new VPNUtils();
    }

    public static final VPNUtils getInstance() {
        return InstanceHolder.instance;
    }

    public String getValue(String key) {

        // Keys are trimmed, so " a" and "a" find the same entry; a null key throws.
        return retMap.get(key.trim());
    }

    public String getFlowValue(String key) {

        return flowMap.get(key.trim());
    }

    private OkHttpClient init() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        builder.sslSocketFactory(createSSLSocketFactory());

        // The interceptor gets this instance and runs for every call made through this client.
        builder.addInterceptor(new RequestInterceptor(this));

        return builder.build();

    }

    private SSLSocketFactory createSSLSocketFactory() {

        SSLSocketFactory ssfFactory = null;

        try {

            SSLContext sc = SSLContext.getInstance("TLS");
            // Default trust managers: server certificates are verified
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();

        } catch (Exception e) {
        }

        return ssfFactory;

    }

    public void doRequest(String url) {

        // Cleared before the new call starts, so getValue returns null until new entries arrive.
        retMap.clear();

        String host = url.trim();

        // Keep the address from its first "https" on, dropping any text before it
        if (host.indexOf("https") > 0) {

            host = host.substring(host.indexOf("https"));

        }

        Request request = new Request.Builder().url(host.trim()).build();

        // Returns at once, and RequestCallback handles the response on OkHttp threads.
        client.newCall(request).enqueue(new RequestCallback(this));

    }

    public String doSyncRequest(String url) {

        String host = url.trim();

        if (host.indexOf("https") > 0) {

            host = host.substring(host.indexOf("https"));

        }

        Request request = new Request.Builder().url(host.trim()).build();

        try {

            Response response = client.newCall(request).execute();

            // A non-2xx status or an IOException falls through to the fixed error JSON, so callers
            // get either the body text or that string.
            if (response.isSuccessful()) {

                return response.body().string();

            }

            response.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

        return "{\"error\":20001,\"message\":\"Connect Auth Server Failed\"}";

    }

    public void doFlowRequest(String url) {

        // Same pattern as doRequest, but for flowMap and FlowRequestCallback.
        flowMap.clear();

        String host = url.trim();

        if (host.indexOf("https") > 0) {

            host = host.substring(host.indexOf("https"));

        }

        Request request = new Request.Builder().url(host.trim()).build();

        client.newCall(request).enqueue(new FlowRequestCallback(this));

    }

    public void startVPN(String proxyUrl, String nation) {

        // Only stores these values in static fields; nothing here starts the service.
        LocalVpnService.Nation = nation;

        LocalVpnService.ProxyUrl = proxyUrl.replaceAll("\\\\", "");

    }

    public void stopVPN() {

        // Does nothing when no service instance is set.
        if (LocalVpnService.Instance != null) {

            LocalVpnService.Instance.dispose();

        }

    }

    public native String getNations(String key, String ip);

    public native String getLine(String key, String IK, String Nation);

    public native String getFlowRate(String key, String host);

    public native String getSubFlow(String host, String ip);

    /**
     * Returns an empty string, after printing the exception, when data is not valid JSON or the
     * key is missing.
     */
    public String parserJson(String data, String key) {

        String val = "";

        try {

            JSONObject jsb = new JSONObject(data);

            val = jsb.getString(key);

        } catch (JSONException e) {

            System.out.printf("%s", e.toString());

        }

        return val;

    }
}
