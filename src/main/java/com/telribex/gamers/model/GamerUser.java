/*
 * The signed-in account as one mutable object: identity, contact details, two tokens, avatar URL,
 * locale and the nested per-region registration settings. Each field has a plain getter and
 * setter, so the whole object can be refilled field by field. UserEntity has the same uid, token,
 * userName, phone, email and accountType fields, but no nickName, headUrl, locale or configs.
 */
package com.telribex.gamers.model;

import java.io.Serializable;

/**
 * The logged-in user. Also stored as JSON under the CURRENT_USER preference, so the tokens are
 * plain fields.
 */
public class GamerUser implements Serializable {
    private String uid;
    /**
     * Same name as the UserEntity field that forms the user part of a request.
     */
    private String accessToken;
    private String requestToken;
    private String userName;
    private String nickName;
    private String phone;
    private String email;
    private String accountType;
    private String headUrl;
    private String locale;
    /**
     * The registration settings of the user's region. When its checkRegex is empty,
     * AppInfoUtils.isValidPhone accepts any run of digits instead.
     */
    private Configs configs;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Configs getConfigs() {
        return configs;
    }

    public void setConfigs(Configs configs) {
        this.configs = configs;
    }

    /**
     * Per-user registration settings: registerType is "phone" or "email", phonePrefix is shown
     * before the phone field and checkRegex validates the phone number.
     */
    public static class Configs implements Serializable {
        private String registerType;
        private String phonePrefix;
        /**
         * Used with Pattern.matches, so it must match the whole number; e.g. "\\d{10}" accepts
         * 0123456789 but rejects +0123456789.
         */
        private String checkRegex;

        public String getRegisterType() {
            return registerType;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public String getCheckRegex() {
            return checkRegex;
        }
    }
}
