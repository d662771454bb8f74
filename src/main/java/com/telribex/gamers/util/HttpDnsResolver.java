/*
 * OkHttp Dns implementation that asks the MSDK HttpDNS resolver first and falls back to the system
 * resolver when it returns null. The single instance is created lazily by the holder class when
 * getInstance is first called.
 */
package com.telribex.gamers.util;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {

    private static class SingletonHolder {
        private static final HttpDnsResolver INSTANCE = new HttpDnsResolver();
    }
    private HttpDnsResolver() {
    }
    public static final HttpDnsResolver getInstance() {
        return HttpDnsResolver.SingletonHolder.INSTANCE;
    }
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> inetAddresses = null;
        // 通过 HttpDns 添加的解析结果
        String ip = MSDKDnsResolver.getInstance().getAddrByName(hostname);
        if (ip != null) {
            // 域名被解析为多个 IP 时，取第一个
            if (ip.contains(";")) {
                ip = ip.substring(0, ip.indexOf(";"));
            }
            inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            GamerLog.error("OkHttpDns", "inetAddresses:" + inetAddresses);
        } else {
            // OkHttp 的兜底逻辑
            inetAddresses = Dns.SYSTEM.lookup(hostname);
        }
        return inetAddresses;
    }
}
