package com.telribex.gamers.model;

/**
 * A banner of the reserve tab. viewType takes the RegisterType values.
 */
public class AdBanner {
    /**
     * There are no setters, so other classes can only read these fields.
     */
    private String adName;
    private String adPicUrl;
    private String adLinkUrl;
    private String viewType;

    public String getAdName() {
        return adName;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public String getAdLinkUrl() {
        return adLinkUrl;
    }

    public String getViewType() {
        return viewType;
    }
}
