// Stand-in for TUIKit's IMEventListener (not served): what the kit reports about the chat service;
// the in-process service only brings new messages (no other device takes the login, and
// signatures don't expire). Every method does nothing unless overridden.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }
}
