// Stand-in for the live kit's TopToolBarLayout (TUIKit's live module, not served): a real view, a
// plain bar for the live room's anchor and audience.
package com.tencent.qcloud.tim.tuikit.live.component.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TopToolBarLayout extends LinearLayout {
    public TopToolBarLayout(Context context) {
        this(context, null);
    }

    public TopToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0x40, 0, 0, 0));
    }
}
