// Stand-in for Umeng push's UTrack (the push SDK isn't served): holds the callback that alias calls answer through.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
