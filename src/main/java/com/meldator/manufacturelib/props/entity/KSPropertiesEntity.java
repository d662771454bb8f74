package com.meldator.manufacturelib.props.entity;

import com.meldator.manufacturelib.common.entity.KSBaseEntity;

/**
 * The properties of one app and channel. Sent with appName and channel to ask for them; the reply
 * carries the same two and the properties themselves as the JSON text of a key/value object.
 */
public class KSPropertiesEntity extends KSBaseEntity {
    private String appName;
    private String channel;
    /**
     * JSON text of a key/value object, not parsed here; null in the request PropertiesLoader
     * builds.
     */
    private String properties;

    /**
     * The public no-arg constructor and the setters are how JsonUtil rebuilds this bean.
     */
    public KSPropertiesEntity() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }
}
