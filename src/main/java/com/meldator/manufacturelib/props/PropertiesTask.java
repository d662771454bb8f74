package com.meldator.manufacturelib.props;

import com.meldator.manufacturelib.common.config.AppInfo;
import com.meldator.manufacturelib.common.task.ApiTask;
import com.meldator.manufacturelib.props.entity.KSPropertiesEntity;

/**
 * Posts a KSPropertiesEntity naming the app and channel and reads the properties back as one.
 */
class PropertiesTask extends ApiTask<KSPropertiesEntity, KSPropertiesEntity> {

    /**
     * path is the "POST:" plus URL string built by PropertiesLoader; the request and the reply are
     * both KSPropertiesEntity.
     */
    PropertiesTask(AppInfo appConfig, String path) {
        super(appConfig, path);
    }
}
