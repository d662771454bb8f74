package com.meldator.manufacturelib.common.listener;

import com.meldator.manufacturelib.common.ApiResult;

/**
 * Told the outcome of an api task on the main thread: onSuccess for code 0, onFailure otherwise.
 */
public interface ResponseListener<V> {
    void onSuccess(ApiResult<V> result);

    /**
     * Receives the task's own codes 1001, 1002 and 4 as well as the server's errNum.
     */
    void onFailure(ApiResult<V> result);
}
