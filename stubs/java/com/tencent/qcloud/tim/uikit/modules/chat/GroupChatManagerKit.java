// Stand-in for TUIKit's GroupChatManagerKit (not served): the current group chat, sending to it,
// and telling a group about a live room.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageInfo;

public class GroupChatManagerKit extends ChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();
    private GroupInfo currentChatInfo;

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    @Override
    public GroupInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void setCurrentChatInfo(GroupInfo info) {
        currentChatInfo = info;
    }

    public void sendLiveGroupMessage(String groupId, LiveMessageInfo message, IUIKitCallBack callBack) {
        send(true, groupId, message, callBack);
    }

    @Override
    protected boolean isGroup() {
        return true;
    }
}
