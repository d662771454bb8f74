/*
 * Bean for the whole request envelope: the sign method and version, the app and device parts from
 * AppInfo, and the request's KSPropertiesEntity as contentBody. The setters keep the references
 * they are given, so envelopes built from one AppInfo share its app and user entities.
 */
package com.meldator.manufacturelib.common.entity;

import com.meldator.manufacturelib.props.entity.KSPropertiesEntity;

/**
 * The request envelope that ApiTask posts:
 * {"signMethod":1,"app":{..},"user":{..},"version":"1.0.2","contentBody":{..}}.
 */
public class KSBodyEntity extends KSBaseEntity {
    private int signMethod;
    private KSAppEntity app;
    private KSUserEntity user;
    private String version;
    /**
     * Typed as KSPropertiesEntity, so only property requests fit this envelope.
     */
    private KSPropertiesEntity contentBody;

    public KSBodyEntity() {
    }

    public int getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(int signMethod) {
        this.signMethod = signMethod;
    }

    public KSAppEntity getApp() {
        return app;
    }

    public void setApp(KSAppEntity app) {
        this.app = app;
    }

    public KSUserEntity getUser() {
        return user;
    }

    public void setUser(KSUserEntity user) {
        this.user = user;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public KSPropertiesEntity getContentBody() {
        return contentBody;
    }

    public void setContentBody(KSPropertiesEntity contentBody) {
        this.contentBody = contentBody;
    }
}
