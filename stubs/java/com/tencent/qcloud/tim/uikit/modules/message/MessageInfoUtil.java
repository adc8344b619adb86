// Stand-in for TUIKit's MessageInfoUtil (not served): builds the messages the kit sends.
package com.tencent.qcloud.tim.uikit.modules.message;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    /** A message carrying the given data (UTF-8 bytes of the string). */
    public static MessageInfo buildCustomMessage(String data) {
        MessageInfo info = new MessageInfo();
        info.customData = data.getBytes(StandardCharsets.UTF_8);
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.text = text;
        return info;
    }
}
