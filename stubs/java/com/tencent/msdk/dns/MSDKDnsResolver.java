// Stand-in for Tencent MSDK DNS's com.tencent.msdk.dns.MSDKDnsResolver (not rebuilt): the HTTP DNS service
// is not asked, so getAddrByName resolves nothing and the caller falls back to the system resolver.
package com.tencent.msdk.dns;

import android.content.Context;

public class MSDKDnsResolver {

    private static final MSDKDnsResolver instance = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    /**
     * Always returns true and keeps nothing; the open id is not stored.
     */
    public boolean WGSetDnsOpenId(String openId) {
        return true;
    }

    /** Null: no address from HTTP DNS. */
    public String getAddrByName(String domain) {
        return null;
    }
}
