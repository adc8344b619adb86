// Stand-in for the chat SDK's V2TIMGroupMemberInfo: a member of a group of the in-process chat
// service. Users have no profile there, so the nickname is the user id, and name card and face
// url are empty.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return userID;
    }

    public String getNameCard() {
        return "";
    }

    public String getFaceUrl() {
        return "";
    }
}
