// Stand-in for TUIKit's ChatLayout (not served): a real view showing the messages of the chat
// given by setChatInfo (history first, then new ones as they come) with an input line whose text
// is sent to that chat through the chat kits. Shown messages count as read.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TextView title;
    private final TextView messages;
    private final ScrollView scroll;
    private final EditText input;
    private ChatInfo chatInfo;
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (inChat(msg)) {
                show(msg);
                markRead();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        title = new TextView(context);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scroll = new ScrollView(context);
        messages = new TextView(context);
        messages.setPadding(pad, pad, pad, pad);
        scroll.addView(messages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("输入消息");
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendInput());
        inputBar.addView(send);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        title.setText(info.getChatName());
        messages.setText("");
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                if (chatInfo == info) {
                    for (V2TIMMessage message : list) {
                        show(message);
                    }
                    markRead();
                }
            }

            @Override
            public void onError(int code, String desc) {
                messages.setText(desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), Integer.MAX_VALUE, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), Integer.MAX_VALUE, null, history);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDetachedFromWindow();
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean inChat(V2TIMMessage msg) {
        if (chatInfo == null) {
            return false;
        }
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private void sendInput() {
        String text = input.getText().toString();
        if (chatInfo == null || TextUtils.isEmpty(text)) {
            return;
        }
        ChatManagerKit kit;
        if (isGroup()) {
            GroupInfo group = new GroupInfo();
            group.setId(chatInfo.getId());
            group.setChatName(chatInfo.getChatName());
            GroupChatManagerKit.getInstance().setCurrentChatInfo(group);
            kit = GroupChatManagerKit.getInstance();
        } else {
            C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
            kit = C2CChatManagerKit.getInstance();
        }
        kit.sendMessage(MessageInfoUtil.buildTextMessage(text), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                input.setText("");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                input.setError(errMsg);
            }
        });
    }

    private void show(V2TIMMessage message) {
        String body = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? message.getTextElem().getText()
                : new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
        String name = TextUtils.isEmpty(message.getNickName()) ? message.getSender() : message.getNickName();
        messages.append(name + ": " + body + "\n");
        scroll.post(() -> scroll.fullScroll(FOCUS_DOWN));
    }

    private void markRead() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }
}
