/*
 * Reads facts about the device's connection from Android system services and the JVM's network
 * interfaces. getOperatorCode turns the current network operator string into a small numeric code,
 * getNetworkType classifies the active connection, and getLocalIp returns the first routable
 * interface address. The methods share no state apart from the type constants, and both
 * Context-based methods need the matching system service to be present, since neither checks for
 * null.
 */
package com.meldator.manufacturelib.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Network and carrier helpers.
 */
public class NetworkUtil {
    /**
     * These are getNetworkType's positive results; -1 (not connected) and 0 (unclassified) are
     * returned as literals.
     */
    private static final int NET_TYPE_WIFI = 1;
    private static final int NET_TYPE_2G = 2;
    private static final int NET_TYPE_3G = 3;

    /**
     * get network type operator code: 移动: 861 联通: 862 电信: 863 Other: 0
     */
    public static int getOperatorCode(Context context) {
        TelephonyManager tManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int operatorId = 0;
        int value = 0;
        // The operator string is compared by its first three digits, and the rest is parsed as the
        // table key. For example, "46001" gives operatorId 1 and then 862, and "46011" gives 11,
        // which falls to the default 0.
        String operator = tManager.getNetworkOperator();
        int operatorCode = 0;
        if (operator != null && operator.length() >= 3) {
            if (operator.substring(0, 3).equals("460")) {

                try {
                    // A non-numeric or empty tail, such as the bare string "460", throws here and
                    // resets operatorId to 0, which the switch maps to 861.
                    operatorId = Integer.parseInt(operator.substring(3));
                } catch (NumberFormatException e) {
                    operatorId = 0;
                }

                switch (operatorId) {
                    case 0:
                    case 2:
                    case 7:
                        value = 861; // 中国移动
                        break;
                    case 1:
                    case 6:
                        value = 862; // 中国联通
                        break;
                    case 3:
                    case 5:
                        value = 863; // 中国电信
                        break;
                    default:
                        value = 0;
                }
                // An operator string that is null, shorter than three characters or has a
                // different prefix skips this assignment, so the method returns 0.
                operatorCode = value;
            }
        }
        return operatorCode;
    }

    /**
     * Gets the type of the network which the device is connected. -1:not connected 0:Unknown
     * 1:WIFI 2:2G 3:3G
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        // No active network, or one that is not currently connected, gives -1 before the type is
        // examined.
        if (netinfo == null || !netinfo.isConnected()) {
            return -1;
        }

        // WIFI
        if (netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // A WIFI connection returns here without looking at the subtype.
            return NET_TYPE_WIFI;
        }

        // 2G, 3G
        int subType = netinfo.getSubtype();
        // Every non-WIFI network is classified by subtype, and unlisted subtypes give 0. LTE and
        // HSPAP also return NET_TYPE_3G, since there is no separate 4G value.
        switch (subType) {
            // These subtypes are grouped as 2G.
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NET_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NET_TYPE_3G;

            // Unlisted subtypes give 0.
            default:
                return 0;
        }
    }

    /**
     * get the local ip address.
     */
    public static String getLocalIp() {
        try {
            // Interfaces and their addresses are scanned in the order the enumerations return
            // them, and the first address that is neither loopback nor link-local wins. That
            // address may be IPv4 or IPv6.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e1) {
            // Errors while listing interfaces give null, the same result as finding no qualifying
            // address.
            return null;
        } catch (Exception e) {
            return null;
        }

        // Reached only when every address of every interface is loopback or link-local, or when
        // there are no interfaces.
        return null;
    }
}
