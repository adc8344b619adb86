/*
 * Builds a plain chat panel inside two given containers and ties it to one instant-messaging
 * group. The constructor adds a scrolling log and an input row with a send button. open registers
 * the object with the SDK's message manager and close removes it, so incoming messages reach
 * onRecvNewMessage only between the two calls. Each incoming message is checked against the group
 * id, then either appended to the log as text or read as JSON whose roomStatus goes to the
 * listener; send posts the trimmed input to the same group.
 */
package com.syberix.qifan.Tim.scenes.fanerLive;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The chat of a live room, held in its chat group: the group's text messages are shown in the
 * chat area as they come ("sender: text"), and an input line in the bottom bar sends to the group.
 * A message about the room's live state (the anchor's LiveMessageInfo: roomStatus 1 open, 0 closed)
 * goes to the listener.
 */
class LiveRoomChat extends V2TIMAdvancedMsgListener {
    interface OnRoomStatusListener {
        void onRoomStatus(int roomStatus);
    }

    private final String groupId;
    private final OnRoomStatusListener listener;
    private final TextView messages;
    private final ScrollView scroll;
    private final EditText input;

    /**
     * Each call adds views to both containers, so each instance needs its own pair or the panels
     * pile up; groupId must be non-null because onRecvNewMessage calls equals on it.
     */
    LiveRoomChat(ViewGroup chatArea, ViewGroup inputBar, String groupId, OnRoomStatusListener listener) {
        this.groupId = groupId;
        this.listener = listener;
        scroll = new ScrollView(chatArea.getContext());
        messages = new TextView(chatArea.getContext());
        scroll.addView(messages);
        chatArea.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input = new EditText(inputBar.getContext());
        input.setHint("说点什么…");
        // Width 0 with weight 1 lets the input take all the room the send button leaves, which
        // works only if inputBar is a horizontal LinearLayout.
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inputBar.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        inputBar.addView(send);
    }

    void open() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
    }

    void close() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        // Messages with no group id, or another group's id, stop here.
        if (!groupId.equals(msg.getGroupID())) {
            return;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            messages.append((TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName()) + ": " + msg.getTextElem().getText() + "\n");
            // Posted so the scroll runs after the TextView has laid out the new line; scrolling at
            // once would stop short of it.
            scroll.post(() -> scroll.fullScroll(ScrollView.FOCUS_DOWN));
            return;
        }
        // A non-text message without a custom element, or with data that is not JSON, throws here
        // and is dropped by the catch.
        try {
            JSONObject live = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            if (live.has("roomStatus") && listener != null) {
                listener.onRoomStatus(live.optInt("roomStatus"));
            }
        } catch (Exception ignored) {
            // some other custom message of the group
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The input is cleared only on success, so text that failed to send stays for a retry.
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, 0, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort("发送失败：" + desc);
            }
        });
    }
}
