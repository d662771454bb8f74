/*
 * Bean for the device part of the request envelope. AppInfo fills it from Build and the default
 * Locale, and JsonUtil moves it to and from JSON through the no-arg constructor and accessors.
 */
package com.meldator.manufacturelib.common.entity;

/**
 * The "user" part of every request body: the device the request comes from.
 */
public class KSUserEntity extends KSBaseEntity {
    private String manufacturer;
    private String model;
    private String osVersion;
    /**
     * Holds the locale's toString form, such as en_US.
     */
    private String language;

    public KSUserEntity() {
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
