package com.meldator.manufacturelib.common;

import com.meldator.manufacturelib.common.util.JsonUtil;

/**
 * Outcome of an api task: code 0 is success; 1001 request failed, 1002 timed out, 4 unreadable
 * reply, any other value is the server's errNum. data is the reply's contentBody as the task's
 * entity type.
 */
public class ApiResult<V> {
    /**
     * Defaults to 0, so an instance whose code is never set reads as success.
     */
    private int code;
    private String message;
    private V data;

    public ApiResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public V getData() {
        return data;
    }

    /**
     * Parses the contentBody JSON into cls; data stays null when there is none or it does not
     * parse.
     */
    @SuppressWarnings("unchecked")
    public void setData(Object contentBody, Class<V> cls) {
        if (contentBody == null) {
            data = null;
            return;
        }
        try {
            // The JSON text is taken from contentBody.toString().
            data = (V) JsonUtil.fromJson(contentBody.toString(), cls);
        } catch (Exception e) {
            // A parse failure leaves code untouched, so a result with code 0 can still carry null
            // data.
            data = null;
        }
    }
}
