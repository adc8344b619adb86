// Stand-in for TUIKit's ConversationInfo (not served): one entry of the conversation list: the user
// or group id, the name shown and how many messages are unread.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final boolean group;
    private final int unRead;

    public ConversationInfo(String id, String title, boolean group, int unRead) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.unRead = unRead;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnRead() {
        return unRead;
    }
}
