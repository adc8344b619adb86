// Stand-in for the chat SDK's V2TIMAdvancedMsgListener: hears every new message, on the main
// thread (see V2TIMMessageManager.addAdvancedMsgListener).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
