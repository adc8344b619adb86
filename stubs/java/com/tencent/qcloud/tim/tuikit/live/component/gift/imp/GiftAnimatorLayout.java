// Stand-in for the live kit's GiftAnimatorLayout (TUIKit's live module, not served): a real view,
// an empty layer where gifts would fly.
package com.tencent.qcloud.tim.tuikit.live.component.gift.imp;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GiftAnimatorLayout extends FrameLayout {
    public GiftAnimatorLayout(Context context) {
        this(context, null);
    }

    public GiftAnimatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
