/*
 * Runs one HTTP call as an Android AsyncTask. doInBackground treats its arguments as ApiRequest
 * values and hands them to performRequest. That method asks the subclass for the request text
 * through buildRequestBody, sends it with HttpClient.request using the task's url and cookie
 * fields, and turns the status code and raw response text into the subclass's ApiResponse through
 * createResponse. The url has to carry the "GET:" or "POST:" prefix that HttpClient.request
 * dispatches on.
 */
package com.meldator.manufacturelib.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.meldator.manufacturelib.common.http.HttpClient;
import com.meldator.manufacturelib.common.task.model.ApiRequest;
import com.meldator.manufacturelib.common.task.model.ApiResponse;
import com.meldator.manufacturelib.common.util.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseTask extends AsyncTask {
    private Context context;
    protected String tag;
    protected String url, cookie;

    protected boolean cookieEnabled = false;

    public BaseTask(Context context, String url, boolean cookieEnabled) {

        this.context = context;

        this.url = url;

        this.cookieEnabled = cookieEnabled;

        // The log tag joins the current milliseconds with a number from 100 to 999: Math.random()
        // * 900 + 100 lies in 100.0 to just under 1000.0, and the int cast truncates it.
        this.tag =
                "Task" + Long.toString(System.currentTimeMillis())
                        + Integer.toString((int) (Math.random() * 900 + 100));
    }

    protected abstract String buildRequestBody(ApiRequest request);

    protected abstract ApiResponse createResponse(int code, String msg);

    public String getUrl() {
        return url;
    }

    public String getCookie() {
        return cookie;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The incoming params array is cast directly to ApiRequest[].
        return performRequest((ApiRequest[]) params);
    }

    /**
     * sends the request built from the first parameter and wraps the outcome.
     */
    protected ApiResponse performRequest(ApiRequest... params) {

        String response = "", request;
        long startTime = System.currentTimeMillis();
        // 0: success, 1001: request failed, 1002: timed out
        int code = 1001;
        // Only the first parameter is used. The body is built outside the try, so an empty array
        // or an exception from buildRequestBody propagates instead of becoming code 1001.
        request = buildRequestBody(params[0]);
        try {
            String tmpURL = getUrl();
            LogUtil.logDebug(tag, tmpURL);

            LogUtil.logDebug(tag, "httpclient,request:" + request);
            // A url with neither prefix makes HttpClient return "" without throwing, so code still
            // becomes 0 with an empty body.
            response = HttpClient.request(tmpURL, request, getCookie());
            code = 0;
        } catch (SocketTimeoutException e) {
            // Only a socket timeout gets 1002. ConnectException and any other exception leave code
            // at 1001 and response at "".
            code = 1002;
        } catch (ConnectException e) {
        } catch (Exception e) {
        }

        if (response != null) {
            LogUtil.logInfo(tag, "httpclient,response:" + response);
        }
        LogUtil.logInfo(tag, "httpclient,used time:" + (System.currentTimeMillis() - startTime));

        // The raw response text is passed as the message, so parsing is left to the subclass.
        return createResponse(code, response);
    }

}
