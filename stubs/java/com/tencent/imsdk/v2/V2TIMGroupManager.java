// Stand-in for the chat SDK's V2TIMGroupManager: the members of the groups of the in-process chat
// service (V2TIMManager), in the order they joined, 100 a page.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();
    private static final int PAGE = 100;

    /** filter 0 lists every member; nextSeq 0 starts at the first page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        // The filter argument is never read here, so every member is listed whatever filter is
        // passed, unlike the chat SDK, which uses it to list only members with the given role.
        im.main.post(() -> {
            List<String> members = members(groupID, callback);
            if (members == null) {
                return;
            }
            int from = (int) Math.min(nextSeq, members.size());
            int to = Math.min(from + PAGE, members.size());
            List<V2TIMGroupMemberFullInfo> page = new ArrayList<>();
            for (String userID : members.subList(from, to)) {
                page.add(new V2TIMGroupMemberFullInfo(userID));
            }
            callback.onSuccess(new V2TIMGroupMemberInfoResult(page, to < members.size() ? to : 0));
        });
    }

    /** The given users that are members of the group. */
    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.main.post(() -> {
            List<String> members = members(groupID, callback);
            if (members == null) {
                return;
            }
            List<V2TIMGroupMemberFullInfo> infos = new ArrayList<>();
            for (String userID : memberList) {
                if (members.contains(userID)) {
                    infos.add(new V2TIMGroupMemberFullInfo(userID));
                }
            }
            callback.onSuccess(infos);
        });
    }

    private static List<String> members(String groupID, V2TIMValueCallback<?> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        LinkedHashMap<String, Boolean> members = im.groupMembers.get(groupID);
        if (im.getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (members == null) {
            callback.onError(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
        } else {
            return new ArrayList<>(members.keySet());
        }
        return null;
    }
}
