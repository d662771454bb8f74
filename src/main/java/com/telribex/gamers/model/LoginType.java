/*
 * Login types, each with a lowercase name and an index from 1 to 4.
 */
package com.telribex.gamers.model;

public enum LoginType {
    PASSPORT("passport", 1), WECHAT("wechat", 2), TEITTER("twitter", 3), GOOGLE("google", 4);

    private int index;
    private String name;

    private LoginType(String name, int index){
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values() and returns the first name whose index matches, e.g. getName(3) gives
     * "twitter"; an unknown index gives null. Enum.name() instead gives the constant, "TEITTER".
     */
    public static String getName(int index) {
        for (LoginType loginType : LoginType.values()) {
            if(loginType.getIndex()==index){
                return loginType.name;
            }
        }
        return null;
    }
}
