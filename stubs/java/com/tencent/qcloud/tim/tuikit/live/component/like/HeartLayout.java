// Stand-in for the live kit's HeartLayout (TUIKit's live module, not served): a real view, an empty
// layer where hearts would rise.
package com.tencent.qcloud.tim.tuikit.live.component.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeartLayout extends FrameLayout {
    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
