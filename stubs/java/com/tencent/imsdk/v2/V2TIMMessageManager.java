// Stand-in for the chat SDK's V2TIMMessageManager: the message listeners of this process and the
// logged-in user's message history and read marks, kept by the in-process chat service
// (V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers history and read-mark calls from V2TIMManager's shared message list, keeping only the
 * messages whose V2TIMManager.conversationKey, seen from the logged-in user, matches the requested
 * conversation. All six public methods do their work later, in a post to the main thread; history
 * and read marking report the not-logged-in error when nobody is logged in and there is a callback
 * to receive it.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.main.post(() -> im.msgListeners.add(listener));
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.main.post(() -> im.msgListeners.remove(listener));
    }

    /** The latest count messages with the user before lastMsg (or the latest, lastMsg null), oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void history(String key, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.main.post(() -> {
            String user = im.getLoginUser();
            if (user == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMMessage> found = new ArrayList<>();
            for (V2TIMMessage message : im.messages) {
                if ((lastMsg == null || message.seq < lastMsg.seq) && key.equals(im.conversationKey(message, user))) {
                    found.add(message);
                }
            }
            callback.onSuccess(new ArrayList<>(found.subList(Math.max(0, found.size() - count), found.size())));
        });
    }

    private void markRead(String key, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.main.post(() -> {
            String user = im.getLoginUser();
            if (user == null) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            for (V2TIMMessage message : im.messages) {
                if (key.equals(im.conversationKey(message, user))) {
                    im.markRead(user, key, message.seq);
                }
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
