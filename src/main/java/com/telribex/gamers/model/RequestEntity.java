package com.telribex.gamers.model;

/**
 * Wraps a typed request body together with device and user data, so any body type can share one
 * envelope.
 */
public class RequestEntity<T> {
    private DeviceEntity deviceEntity;
    /**
     * userEntity starts as an empty instance; GamesApplication.getRequestEntity replaces it with
     * the DAO session's logged-in user, null when logged out. deviceEntity and requestBody start
     * null.
     */
    private UserEntity userEntity = new UserEntity();
    private T requestBody;

    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    public void setDeviceEntity(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public T getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(T requestBody) {
        this.requestBody = requestBody;
    }
}
