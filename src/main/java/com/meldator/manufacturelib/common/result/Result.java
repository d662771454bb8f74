package com.meldator.manufacturelib.common.result;

/**
 * What a loader reports to the app: status 0 is success, with the loaded data; any other status
 * is the failure code, with a message when the server gave one.
 */
public class Result<T> {
    private final int status;
    private final String message;
    private final T data;

    /**
     * status is the ApiResult code unchanged; data may be null even when status is 0.
     */
    public Result(int status, String message, T data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }
}
