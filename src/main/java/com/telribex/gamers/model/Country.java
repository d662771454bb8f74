/*
 * A region as received, with its code, names, flag image URL and rank category tabs; fields are
 * only read, through getters.
 */
package com.telribex.gamers.model;

import java.util.List;

/**
 * A region: its rank tabs, and url, the flag image.
 */
public class Country {
    /**
     * The value that RefreshRankEvent pairs with a category to name one rank cache.
     */
    private String regionCode;
    private String regionName;
    private String showName;
    private String url;
    private List<Tab> tabList;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getShowName() {
        return showName;
    }

    public String getUrl() {
        return url;
    }

    public List<Tab> getTabList() {
        return tabList;
    }
}
