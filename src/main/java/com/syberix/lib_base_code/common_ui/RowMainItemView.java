/*
 * Row view that inflates its layout into itself and sets the left label from an XML attribute at
 * construction. Callers can replace the left icon afterwards. The two shorter constructors
 * delegate to the three-argument one.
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
public class RowMainItemView extends LinearLayout {

    private TextView tv_left_name;
    private ImageView img_left_icon;

    public RowMainItemView(Context context) {
        this(context, null);
    }

    public RowMainItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RowMainItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to happen before the lookups below, because the label and icon are
        // children of this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.raw_main_item_view, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.raw_main_item_view);

        tv_left_name = findViewById(R.id.tv_left_name);
        img_left_icon = findViewById(R.id.img_left_icon);

        // A missing attribute yields null, which leaves the label empty.
        tv_left_name.setText(array.getString(R.styleable.raw_main_item_view_left_name));
        array.recycle();
    }

    public void setLeftTextIcon(int resouseId) {
        img_left_icon.setImageResource(resouseId);
    }
}
