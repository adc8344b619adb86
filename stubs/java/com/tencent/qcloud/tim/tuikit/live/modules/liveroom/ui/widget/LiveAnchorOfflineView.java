// Stand-in for the live kit's LiveAnchorOfflineView (TUIKit's live module, not served): a real
// view, a dark area with a short text saying the anchor is away.
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.FrameLayout;

public class LiveAnchorOfflineView extends FrameLayout {
    public LiveAnchorOfflineView(Context context) {
        this(context, null);
    }

    public LiveAnchorOfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText("主播暂时离开");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
