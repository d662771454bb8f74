// Stand-in for Umeng push's com.umeng.message.UTrack (not served by any registry): only its alias callback type.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
