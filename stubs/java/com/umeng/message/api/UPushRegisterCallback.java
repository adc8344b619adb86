// Stand-in for Umeng push's registration callback (the push SDK isn't served): PushAgent.register answers through it.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
