// Stand-in for the chat SDK's V2TIMGroupMemberFullInfo: a group member as the member lists give it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    V2TIMGroupMemberFullInfo(String userID) {
        super(userID);
    }
}
