/*
 * Adapts the api task's listener to the app's PropertiesCallback. Both outcomes are forwarded
 * unchanged as a Result carrying the task's code, message and data, so the callback tells success
 * from failure only by whether the status is 0.
 */
package com.meldator.manufacturelib.props;

import com.meldator.manufacturelib.common.ApiResult;
import com.meldator.manufacturelib.common.listener.ResponseListener;
import com.meldator.manufacturelib.common.result.Result;
import com.meldator.manufacturelib.props.callback.PropertiesCallback;
import com.meldator.manufacturelib.props.entity.KSPropertiesEntity;

/**
 * Hands the task's outcome to the app's callback as a Result with the same code.
 */
final class PropertiesResponseListener implements ResponseListener<KSPropertiesEntity> {
    final PropertiesCallback callback;

    PropertiesResponseListener(PropertiesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResult<KSPropertiesEntity> result) {
        callback.onResult(new Result<KSPropertiesEntity>(result.getCode(), result.getMessage(), result.getData()));
    }

    @Override
    public void onFailure(ApiResult<KSPropertiesEntity> result) {
        // Uses the same mapping as onSuccess; a failure code such as 1002 for a timeout becomes
        // the Result's status.
        callback.onResult(new Result<KSPropertiesEntity>(result.getCode(), result.getMessage(), result.getData()));
    }
}
