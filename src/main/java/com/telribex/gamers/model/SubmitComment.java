/*
 * Pairs a Comment body with user details held as a string-to-string map, rather than a UserEntity
 * as in RequestEntity; both fields start null.
 */
package com.telribex.gamers.model;

import java.util.Map;

public class SubmitComment {
    private Comment requestBody;
    private Map<String,String> userBean;

    public Map<String, String> getUserBean() {
        return userBean;
    }

    public void setUserBean(Map<String, String> userBean) {
        this.userBean = userBean;
    }

    public Comment getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(Comment requestBody) {
        this.requestBody = requestBody;
    }
}
