// Stand-in for TUIKit's ConversationLayout (not served): a real view listing the logged-in user's
// conversations (name and unread count), loaded when it is shown.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends ScrollView {
    private final TextView list;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new TextView(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        list.setText("会话");
        addView(list);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                StringBuilder text = new StringBuilder();
                for (ConversationInfo info : ((ConversationProvider) data).getDataSource()) {
                    text.append(info.getTitle());
                    if (info.getUnRead() > 0) {
                        text.append("  (").append(info.getUnRead()).append(')');
                    }
                    text.append('\n');
                }
                list.setText(text.length() == 0 ? "暂无会话" : text);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                list.setText(errMsg);
            }
        });
    }
}
