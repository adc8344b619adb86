/*
 * Compound button that inflates a layout with a label, an icon and an inner container into itself,
 * then fills the label and icon from XML attributes. The icon always starts hidden, even when XML
 * names one. setFunbt_Img both sets and shows it. Background setters act on the inner container,
 * not on this view.
 */
package com.syberix.qifan.myview.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syberix.qifan.R;

public class FunButton extends RelativeLayout {

    private TextView tv_fun;
    private ImageView img_src;
    private RelativeLayout re_father;

    public FunButton(Context context) {
        this(context, null);
    }

    public FunButton(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs, -1);
    }

    public FunButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.fun_button, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.fun_button);
        tv_fun = findViewById(R.id.tv_fun);
        img_src = findViewById(R.id.img_src);
        re_father = findViewById(R.id.re_father);
        // Index 1 of the styleable array gives the label; a missing attribute gives null text.
        tv_fun.setText(array.getString(1));
        // Index 0 gives the icon; it falls back to funbt_add when unset, but stays hidden until
        // setFunbt_Img is called.
        img_src.setImageResource(array.getResourceId(0, R.mipmap.funbt_add));
        img_src.setVisibility(GONE);
        array.recycle();
    }

    /**
     * 功能按钮文字
     */
    public void setTvTag(String fun_button_des) {
        tv_fun.setText(fun_button_des);
    }

    public void setText(String fun_button_des) {
        tv_fun.setText(fun_button_des);
    }

    /**
     * 设置图片
     */
    public void setFunbt_Img(int dizhi) {
        img_src.setImageResource(dizhi);
        img_src.setVisibility(VISIBLE);
    }


    @Deprecated
    public void setFunbt_Img_visible(int visibleclass) {
        if (img_src != null) {
            img_src.setVisibility(visibleclass);
        }
    }


    public void setImgVisible(int visibleclass) {
        img_src.setVisibility(visibleclass);
    }

    public void setFilletedCorner() {
        re_father.setBackground(getResources().getDrawable(R.drawable.fun_button_bg));
    }

    /**
     * Overridden so callers colour the inner container instead of this view.
     */
    @Override
    public void setBackgroundColor(int color) {
        re_father.setBackgroundColor(color);
    }
}
