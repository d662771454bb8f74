// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (not served by any registry):
// the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    FACEBOOK,
    GOOGLEPLUS,
    QQ,
    SINA,
    TWITTER,
    WEIXIN,
    WEIXIN_CIRCLE
}
