/*
 * Navigation bar entry that inflates its own layout and shows text taken from an XML attribute.
 * Callers can change that text and the right image later. Text set through setText is drawn bold,
 * while the attribute text keeps the layout's typeface.
 */
package com.syberix.lib_base_code.common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syberix.lib_base_code.R;

/**
 * @Description:自定义导航栏条目
 */
public class XnavigationItem extends RelativeLayout {
    private ImageView img_title_right;
    private TextView tv_title_right;

    public XnavigationItem(Context context) {
        this(context, null);
    }

    public XnavigationItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XnavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.x_navigation_item, this);

        // The TypedArray is recycled once the text has been read, so it must not be used after
        // that point.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XnavigationItem);

        tv_title_right = findViewById(R.id.tv_title_right);
        img_title_right = findViewById(R.id.img_title_right);
        tv_title_right.setText(array.getString(R.styleable.XnavigationItem_x_show_text));
        array.recycle();
    }

    public void setText(String right_text){
        tv_title_right.setText(right_text);
        tv_title_right.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
    }

    public void setRightImage(int imgRes){
        // imgRes is a drawable resource id.
        img_title_right.setImageResource(imgRes);
    }
}
