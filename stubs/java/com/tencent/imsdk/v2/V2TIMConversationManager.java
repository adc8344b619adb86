// Stand-in for the chat SDK's V2TIMConversationManager: the logged-in user's conversations, made
// by the in-process chat service (V2TIMManager) from the messages it keeps: one per user written
// with and per group with messages, latest first, each with the messages from others not yet read.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /** count conversations from position nextSeq (0: the first). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.main.post(() -> {
            String user = im.getLoginUser();
            if (user == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // Walks the messages from the latest, so the maps keep the conversations latest first.
            Map<String, Integer> unread = new LinkedHashMap<>();
            Map<String, V2TIMMessage> last = new LinkedHashMap<>();
            for (int i = im.messages.size() - 1; i >= 0; i--) {
                V2TIMMessage message = im.messages.get(i);
                String key = im.conversationKey(message, user);
                if (key == null) {
                    continue;
                }
                if (!last.containsKey(key)) {
                    last.put(key, message);
                    unread.put(key, 0);
                }
                if (!message.sender.equals(user) && message.seq > im.readSeq(user, key)) {
                    unread.put(key, unread.get(key) + 1);
                }
            }
            List<V2TIMConversation> all = new ArrayList<>();
            for (Map.Entry<String, V2TIMMessage> entry : last.entrySet()) {
                V2TIMMessage message = entry.getValue();
                boolean group = message.groupID != null;
                String id = group ? message.groupID : message.getUserID();
                String name = group && im.groupNames.get(id) != null ? im.groupNames.get(id) : id;
                all.add(new V2TIMConversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                        id, name, unread.get(entry.getKey()), message));
            }
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(from + count, all.size());
            callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to < all.size() ? to : 0));
        });
    }
}
