/*
 * Compound row view that inflates its layout into itself and reads a title and a right-indicator
 * flag from XML attributes. Setters then fill and reveal its right-hand texts and left icon. Views
 * are looked up once in the three-argument constructor, which the other two delegate to, so every
 * setter relies on that inflation having happened.
 */
package com.syberix.lib_base_code.common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.lib_base_code.R;

/**
 * @Description:基础类
 */
public class RowItemView extends LinearLayout {
    private ImageView img_title_icon;
    private ImageView item_iright;
    private TextView tv_class_item_name;
    private TextView tv_right;
    private TextView tv_right2;

    public RowItemView(Context context) {
        this(context, null);
    }

    public RowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the findViewById calls below, which would otherwise return
        // null.
        LayoutInflater.from(getContext()).inflate(R.layout.raw_item_view, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.raw_item_view);

        tv_class_item_name = findViewById(R.id.tv_class_item_name);
        tv_right = findViewById(R.id.tv_right);
        tv_right2 = findViewById(R.id.tv_right2);
        item_iright = findViewById(R.id.item_iright);
        img_title_icon = findViewById(R.id.img_title_icon);

        // INVISIBLE rather than GONE keeps the text's space in the row until setRightText shows
        // it.
        tv_right.setVisibility(INVISIBLE);
        // The arrow shows unless the attribute is explicitly set to false.
        item_iright.setVisibility(array.getBoolean(R.styleable.raw_item_view_right_indicator, true) ? VISIBLE : GONE);
        tv_class_item_name.setText(array.getString(R.styleable.raw_item_view_my_class_name));
        array.recycle();
    }

    public void setRightText(CharSequence text) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
    }

    public String getRightText() {
        String text = "";
        if (tv_right != null) {
            // Returns the trimmed text, or an empty string; for example " 12 " gives "12".
            text = tv_right.getText().toString().trim();
        }
        return text;
    }

    public void setRight2Text(CharSequence text) {
        tv_right2.setText(text);
        tv_right2.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int colorId) {
        // colorId is a color resource id resolved here, not a packed ARGB value.
        tv_right.setTextColor(getResources().getColor(colorId));
    }

    public void setLeftTextIcon(int resouseId) {
        img_title_icon.setImageResource(resouseId);
        img_title_icon.setVisibility(VISIBLE);
    }

    public void setItemRightVisible(int visible) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        item_iright.setVisibility(visible);
    }
}
