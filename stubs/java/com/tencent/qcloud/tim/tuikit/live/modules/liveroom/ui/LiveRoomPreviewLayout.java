// Stand-in for the live kit's LiveRoomPreviewLayout (TUIKit's live module, not served): a real
// view, a dark area with a short text where the camera preview before going live would be.
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.FrameLayout;

public class LiveRoomPreviewLayout extends FrameLayout {
    public LiveRoomPreviewLayout(Context context) {
        this(context, null);
    }

    public LiveRoomPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText("开播预览");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
