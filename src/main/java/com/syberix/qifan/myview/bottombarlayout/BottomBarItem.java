package com.syberix.qifan.myview.bottombarlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a BottomBarLayout: an icon over a label, from the layout's android:src and
 * android:text. The selected tab is drawn in the selected colour of android:textColor (red when
 * none is given), the others in its normal colour (grey); the icon is tinted the same way.
 */
public class BottomBarItem extends LinearLayout {
    /** Sorted, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.src, android.R.attr.text};

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(4 * density);
        setPadding(0, padding, 0, padding);

        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        ColorStateList colors = array.getColorStateList(0);
        if (colors == null) {
            colors = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{Color.parseColor("#C02C38"), Color.parseColor("#999999")});
        }
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(array.getDrawable(1));
        icon.setImageTintList(colors);
        int iconSize = Math.round(24 * density);
        addView(icon, new LayoutParams(iconSize, iconSize));

        TextView label = new TextView(context);
        label.setText(array.getText(2));
        label.setTextColor(colors);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        array.recycle();
    }
}
