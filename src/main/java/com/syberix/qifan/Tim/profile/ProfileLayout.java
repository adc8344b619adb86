package com.syberix.qifan.Tim.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The chat profile area of profile_fragment (ProfileFragmentBinding); the app shows nothing in it.
 */
public class ProfileLayout extends LinearLayout {
    public ProfileLayout(Context context) {
        this(context, null);
    }

    public ProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
