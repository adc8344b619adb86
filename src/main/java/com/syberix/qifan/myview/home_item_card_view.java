/*
 * Card showing an icon and a caption, both read from XML attributes of the home_item_card_view
 * styleable. No method changes them after construction.
 */
package com.syberix.qifan.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.qifan.R;

public class home_item_card_view extends LinearLayout {

    private ImageView img_icon;
    private TextView tv_mine_circle;

    public home_item_card_view(Context context) {
        this(context, null);
    }

    public home_item_card_view(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs, -1);
    }

    public home_item_card_view(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.home_item_card_view, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.home_item_card_view);
        img_icon = findViewById(R.id.img_icon);
        tv_mine_circle = findViewById(R.id.tv_mine_circle);
        // Index 0 gives the icon, falling back to logo; index 1 gives the caption, or null when
        // the attribute is unset.
        img_icon.setImageResource(array.getResourceId(0, R.mipmap.logo));
        tv_mine_circle.setText(array.getString(1));
        array.recycle();

    }
}
