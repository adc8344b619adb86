// Stand-in for TUIKit's MessageInfo (not served): a message to send, a text or the app's custom
// data (built by MessageInfoUtil).
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
    String text;
    byte[] customData;

    public String getText() {
        return text;
    }

    /** null for a text message. */
    public byte[] getCustomData() {
        return customData;
    }
}
