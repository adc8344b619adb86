// Stand-in for the chat SDK's V2TIMGroupListener: hears users join and quit groups, on the main
// thread (see V2TIMManager.addGroupListener).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }
}
