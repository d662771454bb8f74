package com.meldator.manufacturelib.props.callback;

import com.meldator.manufacturelib.common.result.Result;
import com.meldator.manufacturelib.props.entity.KSPropertiesEntity;

/**
 * Told, on the main thread, how loading the properties ended.
 */
public interface PropertiesCallback {
    /**
     * Called for success and failure alike; check getStatus() == 0 before using the data.
     */
    void onResult(Result<KSPropertiesEntity> result);
}
