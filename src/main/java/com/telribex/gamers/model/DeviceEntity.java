/*
 * Write-only description of the running app and device, with setters only. AppInfoUtils has a
 * matching getter for most fields: getVersionName, getVersionCode, getDpi, getImei, getImsi and
 * getMacAddress. Its identifier getters return "" rather than null when the system withholds a
 * value or throws.
 */
package com.telribex.gamers.model;

/**
 * The device part of every request.
 */
public class DeviceEntity {
    /**
     * 国家
     */
    private String appLan;
    private String appVerName;
    /**
     * The running version code, the same number that UpdateCheckCallback compares with the offered
     * versionCode.
     */
    private int appVerCode;
    /**
     * Density as text, in the form AppInfoUtils.getDpi gives it, e.g. "480" for an xxhdpi screen.
     */
    private String dpi;
    private String imei;
    private String imsi;
    private String mac;
    private String osVersion;
    private String model;
    /**
     * UMENG_CHANNEL
     */
    private String channel;
    private String dataChannel;

    public void setAppLan(String appLan) {
        this.appLan = appLan;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public void setAppVerCode(int appVerCode) {
        this.appVerCode = appVerCode;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDataChannel(String dataChannel) {
        this.dataChannel = dataChannel;
    }
}
