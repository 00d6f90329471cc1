// Stand-in for Umeng push's UTrack (push service, not rebuilt): only its alias callback.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
