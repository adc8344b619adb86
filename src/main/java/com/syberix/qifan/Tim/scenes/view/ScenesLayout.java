package com.syberix.qifan.Tim.scenes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The live scenes area of scenes_fragment (ScenesFragmentBinding); the app shows nothing in it.
 */
public class ScenesLayout extends LinearLayout {
    public ScenesLayout(Context context) {
        this(context, null);
    }

    public ScenesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
