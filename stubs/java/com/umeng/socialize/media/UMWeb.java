// Stand-in for Umeng share's com.umeng.socialize.media.UMWeb (not served by any registry): a link to share
// with its title and description. No platform is contacted (see ShareAction), so they are accepted and dropped.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
