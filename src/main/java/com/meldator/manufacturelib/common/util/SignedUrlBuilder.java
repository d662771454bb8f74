package com.meldator.manufacturelib.common.util;

import android.content.Context;

import com.meldator.manufacturelib.common.util.security.cipher.StringCipher;
import com.meldator.manufacturelib.common.codec.Md5Signer;

/**
 * The signed url builder, which 
 * 1. get current timestamp
 * 2. get the imsi
 * 3. get the vcode
 * 4. get the signature.
 *
 */
public class SignedUrlBuilder {
   /**
     * build the query string with imsi, timestamp, vcode and signature.
     */
    public static String buildSignedUrl(final Context context) {
        long timestamp = System.currentTimeMillis();
        String imsi = DeviceInfo.getImsi(context);
        // vcode is used both in the signed string and in the key derivation, so changing it
        // changes both.
        int vcode = 3;
        // The parts are joined without separators: imsi "abc", timestamp 1000 and vcode 3 give
        // "abc10003".
        String sourceStr = imsi + timestamp + vcode;
        String skey = getSignKey(vcode);

        StringBuilder sb = new StringBuilder();
        // The result starts with "?", so it is meant to be appended to a URL that has no query
        // yet.
        sb.append("?");
        String encodeStr = StringCipher.encrypt(skey, sourceStr);
        String signature = Md5Signer.sign(encodeStr.getBytes());

        // getImsi is called a second time here, so the sent value matches the signed one only if
        // both calls return the same string.
        sb.append("imsi=" + DeviceInfo.getImsi(context));
        sb.append("&").append("timestamp=").append(timestamp);
        sb.append("&").append("vcode=").append(vcode);
        sb.append("&").append("signature=").append(signature);

        return sb.toString();
    }

    private static String getSignKey(int version) {
        String appkey = "YOUR_APP_SID";
        // The key is appkey followed by the version, e.g. version 3 gives appkey + "3", then
        // passed through StringCipher keyed by appkey.
        String skey = appkey + version;
        skey = StringCipher.encrypt(appkey, skey);
        return skey;
    }
}
