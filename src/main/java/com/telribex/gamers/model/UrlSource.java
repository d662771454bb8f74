/*
 * Apk URL sources, each holding the string getSource returns: "apk" or "google".
 */
package com.telribex.gamers.model;

/**
 * function: ApkUrl类型
 */
public enum  UrlSource {
    APK("apk"),GOOGLE("google");
    private String source;

    UrlSource(String source){this.source = source;}

    public String getSource() {
        return source;
    }
}
