// Stand-in for the chat SDK's V2TIMManager (a cloud chat service reached through native code): the
// chat service runs in this process. It keeps the logged-in user, the groups with their members
// and every message sent, with what each user has read. This process stands for every client of
// the service, so each message sent also reaches the message listeners registered here. Groups are
// made by createGroup, or come into being when first joined (the app's server makes them). Users
// have no profiles beyond the name the login's signature carries, which their messages carry. Errors use the codes the app handles (10013: already a member). Every answer
// comes on the main thread, where the service's state also changes.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final Handler main = new Handler(Looper.getMainLooper());
    /** Group id → its name (null while unnamed) and its members in the order they joined. */
    final Map<String, String> groupNames = new HashMap<>();
    final Map<String, LinkedHashMap<String, Boolean>> groupMembers = new HashMap<>();
    final List<V2TIMMessage> messages = new ArrayList<>();
    /** User id → conversation id → seq of the last message that user has read there. */
    final Map<String, Map<String, Long>> readSeqs = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    private volatile boolean initialized;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private volatile String loginNickName;
    private long seq;
    private int groupCount;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID) {
        initialized = true;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        main.post(() -> {
            loginUser = userID;
            loginNickName = nickName(userSig);
            loginStatus = V2TIM_STATUS_LOGINED;
            callback.onSuccess();
        });
    }

    /** The user's name a signature from the app's server carries after its last "." (base64url); "" when it names none. */
    private static String nickName(String userSig) {
        int dot = userSig.lastIndexOf('.');
        try {
            return dot < 0 ? "" : new String(Base64.decode(userSig.substring(dot + 1), Base64.URL_SAFE), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public void logout(V2TIMCallback callback) {
        main.post(() -> {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** The logged-in user's id; null while nobody is logged in. */
    public String getLoginUser() {
        return loginStatus == V2TIM_STATUS_LOGINED ? loginUser : null;
    }

    /** Makes a group with the logged-in user as its first member; a new id when groupID is empty. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        main.post(() -> {
            String user = getLoginUser();
            if (user == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String id = TextUtils.isEmpty(groupID) ? "group" + (++groupCount) : groupID;
            if (groupMembers.containsKey(id)) {
                callback.onError(ERR_GROUP_ID_IN_USE, "group id in use");
                return;
            }
            groupMembers.put(id, new LinkedHashMap<>());
            groupNames.put(id, groupName);
            addMember(id, user);
            callback.onSuccess(id);
        });
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        main.post(() -> {
            String user = getLoginUser();
            if (user == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (TextUtils.isEmpty(groupID)) {
                callback.onError(ERR_INVALID_PARAMETERS, "groupID is empty");
            } else if (groupMembers.containsKey(groupID) && groupMembers.get(groupID).containsKey(user)) {
                callback.onError(ERR_ALREADY_GROUP_MEMBER, "already a group member");
            } else {
                if (!groupMembers.containsKey(groupID)) {
                    groupMembers.put(groupID, new LinkedHashMap<>());
                }
                addMember(groupID, user);
                callback.onSuccess();
            }
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        main.post(() -> {
            String user = getLoginUser();
            LinkedHashMap<String, Boolean> members = groupMembers.get(groupID);
            if (user == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (members == null || members.remove(user) == null) {
                callback.onError(ERR_NOT_GROUP_MEMBER, "not a group member");
            } else {
                V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo(user);
                for (V2TIMGroupListener listener : new ArrayList<>(groupListeners)) {
                    listener.onMemberLeave(groupID, info);
                }
                callback.onSuccess();
            }
        });
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        main.post(() -> groupListeners.add(listener));
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        main.post(() -> groupListeners.remove(listener));
    }

    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        send(userID, null, text, null, callback);
    }

    public void sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        send(userID, null, null, customData, callback);
    }

    public void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        send(null, groupID, text, null, callback);
    }

    public void sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        send(null, groupID, null, customData, callback);
    }

    private void send(String userID, String groupID, String text, byte[] data, V2TIMValueCallback<V2TIMMessage> callback) {
        main.post(() -> {
            String user = getLoginUser();
            if (user == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(userID) && TextUtils.isEmpty(groupID)) {
                callback.onError(ERR_INVALID_PARAMETERS, "no receiver");
                return;
            }
            V2TIMMessage message = new V2TIMMessage(++seq, user, loginNickName, userID, groupID, text, data);
            messages.add(message);
            markRead(user, conversationKey(message, user), message.seq);
            callback.onSuccess(message);
            for (V2TIMAdvancedMsgListener listener : new ArrayList<>(msgListeners)) {
                listener.onRecvNewMessage(message);
            }
        });
    }

    private void addMember(String groupID, String user) {
        groupMembers.get(groupID).put(user, Boolean.TRUE);
        List<V2TIMGroupMemberInfo> entered = new ArrayList<>();
        entered.add(new V2TIMGroupMemberInfo(user));
        for (V2TIMGroupListener listener : new ArrayList<>(groupListeners)) {
            listener.onMemberEnter(groupID, entered);
        }
    }

    /** The conversation a message belongs to for the given user; null when it isn't theirs. */
    String conversationKey(V2TIMMessage message, String user) {
        if (message.groupID != null) {
            LinkedHashMap<String, Boolean> members = groupMembers.get(message.groupID);
            boolean in = message.sender.equals(user) || members != null && members.containsKey(user);
            return in ? "group_" + message.groupID : null;
        }
        if (message.sender.equals(user)) {
            return "c2c_" + message.receiver;
        }
        return message.receiver.equals(user) ? "c2c_" + message.sender : null;
    }

    void markRead(String user, String conversationKey, long upTo) {
        Map<String, Long> marks = readSeqs.get(user);
        if (marks == null) {
            marks = new HashMap<>();
            readSeqs.put(user, marks);
        }
        Long old = marks.get(conversationKey);
        if (old == null || old < upTo) {
            marks.put(conversationKey, upTo);
        }
    }

    long readSeq(String user, String conversationKey) {
        Map<String, Long> marks = readSeqs.get(user);
        Long mark = marks == null ? null : marks.get(conversationKey);
        return mark == null ? 0 : mark;
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        main.post(() -> callback.onError(code, desc));
    }
}
