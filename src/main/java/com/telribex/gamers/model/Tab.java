package com.telribex.gamers.model;

/**
 * A rank category tab of a Country.
 */
public class Tab {
    private String code;
    private String name;

    /**
     * Getters only; nothing in this class changes code or name.
     */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
