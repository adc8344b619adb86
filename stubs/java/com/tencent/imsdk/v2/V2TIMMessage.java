// Stand-in for the chat SDK's V2TIMMessage: one message kept by the in-process chat service
// (V2TIMManager), to a user (C2C) or to a group, with a text or the app's custom data.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    final long seq;
    final String sender;
    private final String nickName;
    final String receiver;
    final String groupID;
    private final long timestamp;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(long seq, String sender, String nickName, String receiver, String groupID, String text, byte[] data) {
        this.seq = seq;
        this.sender = sender;
        this.nickName = nickName;
        this.receiver = receiver;
        this.groupID = groupID;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.textElem = text == null ? null : new V2TIMTextElem(text);
        this.customElem = data == null ? null : new V2TIMCustomElem(data);
    }

    public String getMsgID() {
        return "msg-" + seq;
    }

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    /** The sender's name as the service knew it when it was sent ("" when it knew none). */
    public String getNickName() {
        return nickName;
    }

    /** The group of a group message; null for a C2C message. */
    public String getGroupID() {
        return groupID;
    }

    /** The other side of a C2C message, seen from the logged-in user; null for a group message. */
    public String getUserID() {
        if (groupID != null) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    /** When it was sent, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
