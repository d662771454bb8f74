/*
 * Share types, each holding the string getType returns, e.g. "app" for DISCOVER.
 */
package com.telribex.gamers.model;

public enum ShareType {
    PRE_REGISTER("pre-register"), DISCOVER("app");
    private String type;

    public String getType() {
        return type;
    }

    ShareType(String type) {
        this.type = type;
    }
}
