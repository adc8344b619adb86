// Stand-in for the live kit's ChatLayout (TUIKit's live module, not served): a real view, a plain
// area for the live room's chat.
package com.tencent.qcloud.tim.tuikit.live.component.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChatLayout extends FrameLayout {
    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0x20, 0, 0, 0));
    }
}
