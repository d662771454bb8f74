/*
 * Game register types, each holding the lowercase string getType returns, e.g. "offer_blank" for
 * OFFER_BLANK.
 */
package com.telribex.gamers.model;

/**
 * function: 游戏注册类型
 */
public enum  RegisterType {
    BLANK("blank"),
    SELF("self"),
    OFFER_SELF("offer_self"),
    OFFER_BLANK("offer_blank");
    private String type;
    RegisterType(String type){
        this.type=type;
    }

    public String getType() {
        return type;
    }
}
