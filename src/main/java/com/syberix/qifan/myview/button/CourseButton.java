/*
 * Styles a text view once in its constructor as a red rounded pill with centred white 12sp text,
 * sizing corners and padding in dp through the screen density.
 */
package com.syberix.qifan.myview.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The state badge of a course card ("待上课", "等待学员预约"): white text on a rounded red pill.
 */
public class CourseButton extends AppCompatTextView {

    public CourseButton(Context context) {
        this(context, null);
    }

    public CourseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#C02C38"));
        // The radius is 14dp in pixels; at density 3.0 that is 42px, enough to round a short badge
        // into a pill.
        background.setCornerRadius(14 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        // Padding is 10dp by 4dp, rounded to pixels; at density 3.0 that gives 30px left and right
        // and 12px top and bottom.
        int horizontal = Math.round(10 * density);
        int vertical = Math.round(4 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
    }
}
