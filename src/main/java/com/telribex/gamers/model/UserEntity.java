/*
 * Write-only identity of the caller for the user part of a request, with setters and no getters.
 * GamerUser has getters for the same seven fields (uid, both tokens, userName, phone, email,
 * accountType), so one can be copied into the other field by field.
 */
package com.telribex.gamers.model;

/**
 * The user part of every request: who is calling.
 */
public class UserEntity {
    private String uid;
    private String accessToken;
    private String requestToken;
    private String userName;
    private String phone;
    private String email;
    private String accountType;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
