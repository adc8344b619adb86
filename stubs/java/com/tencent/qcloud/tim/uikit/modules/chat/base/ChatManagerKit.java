// Stand-in for TUIKit's ChatManagerKit (not served): sends a MessageInfo to the current chat
// through the in-process chat service (V2TIMManager); the answer comes on the main thread (the
// callback may be null).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract ChatInfo getCurrentChatInfo();

    protected abstract boolean isGroup();

    /** retry: whether the message is sent again; each call here sends it once. */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        ChatInfo chat = getCurrentChatInfo();
        if (chat == null) {
            MAIN.post(() -> {
                if (callBack != null) {
                    callBack.onError(MODULE, -1, "no current chat");
                }
            });
            return;
        }
        send(isGroup(), chat.getId(), message, callBack);
    }

    protected static void send(boolean group, String id, MessageInfo message, IUIKitCallBack callBack) {
        V2TIMValueCallback<V2TIMMessage> answer = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                if (callBack != null) {
                    callBack.onSuccess(sent);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        };
        V2TIMManager im = V2TIMManager.getInstance();
        byte[] data = message.getCustomData();
        if (group) {
            if (data != null) {
                im.sendGroupCustomMessage(data, id, 0, answer);
            } else {
                im.sendGroupTextMessage(message.getText(), id, 0, answer);
            }
        } else if (data != null) {
            im.sendC2CCustomMessage(data, id, answer);
        } else {
            im.sendC2CTextMessage(message.getText(), id, answer);
        }
    }
}
