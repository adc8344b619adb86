/*
 * A card view that inflates a bottom scroll layout into itself and hands out the inner
 * LinearLayout. Callers add child views to that container rather than to the card.
 */
package com.syberix.qifan.ui.onlineCourse.trtc;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.syberix.qifan.R;

public class One23HScrollView extends CardView {
    private LinearLayout linear_box;

    public One23HScrollView(final Context context) {
        this(context, null);
    }

    public One23HScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public One23HScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views to the card, which lets
        // findViewById below locate linear_box.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_bottom_scroll, this);
        final TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.customview_kj_main);
        linear_box = findViewById(R.id.linear_box);

        obtainStyledAttributes.recycle();
    }

    public LinearLayout getCotainer() {
        return linear_box;
    }

}
