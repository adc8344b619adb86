// Stand-in for the live kit's BottomToolBarLayout (TUIKit's live module, not served): a real view,
// a plain bar for the live room's buttons.
package com.tencent.qcloud.tim.tuikit.live.component.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomToolBarLayout extends LinearLayout {
    public BottomToolBarLayout(Context context) {
        this(context, null);
    }

    public BottomToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0x40, 0, 0, 0));
    }
}
